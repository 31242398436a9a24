package com.jallevel.hmrc.dtc.app;

import com.swtdesigner.SwingResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

public abstract class AboutBox extends JDialog {
	private JLabel businessRulesVersionLabel;
	private JLabel desktopCheckerVersionLabel;
	
	private String businessRulesVersion;
	private String desktopCheckerVersion;
	
	protected final JPanel panel_1 = new JPanel();
	
	public String getBusinessRulesVersion() {
		return businessRulesVersion;
	}

	public void setBusinessRulesVersion(String businessRulesVersion) {
		this.businessRulesVersion = businessRulesVersion;
	}

	public String getDesktopCheckerVersion() {
		return desktopCheckerVersion;
	}

	public void setDesktopCheckerVersion(String desktopCheckerVersion) {
		this.desktopCheckerVersion = desktopCheckerVersion;
	}
	
	public void show() {
		desktopCheckerVersionLabel.setText("Version " + getDesktopCheckerVersion());
		businessRulesVersionLabel.setText(getBusinessRulesVersion());
		super.show();
	}

	public AboutBox() {
		super();
		setResizable(false);
		setName("About Box");
		setTitle("About Desktop Checker");
		setModal(true);
		getContentPane().setLayout(new BorderLayout());
		setBounds(100, 100, 532, 407);
		
		final JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.setAlignmentX(1F);
		getContentPane().add(panel, BorderLayout.SOUTH);
		
		final JButton okButton = new JButton();
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				AboutBox.this.hide();
			}
		});
		okButton.setAlignmentX(1F);
		okButton.setText("Ok");
		panel.add(okButton, BorderLayout.EAST);
		
		final JPanel panel_3 = new JPanel();
		panel_3.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		panel_3.setLayout(new BoxLayout(panel_3, BoxLayout.Y_AXIS));
		getContentPane().add(panel_3, BorderLayout.WEST);
		
		final JPanel panel_7 = new JPanel();
		panel_7.setLayout(new BorderLayout());
		panel_3.add(panel_7);
		
		final JPanel panel_2 = new JPanel();
		panel_2.setLayout(new BorderLayout());
		panel_7.add(panel_2, BorderLayout.NORTH);
		
		final JLabel label = new JLabel();
		panel_2.add(label, BorderLayout.NORTH);
		label.setAlignmentX(Component.CENTER_ALIGNMENT);
		label.setOpaque(true);
		label.setForeground(new Color(28, 161, 116));
		label.setBackground(new Color(28, 161, 116));
		label.setIcon(SwingResourceManager.getIcon(AboutBox.class, "/resources/hmrc_logo.gif"));
		
		final JPanel panel_4 = new JPanel();
		panel_2.add(panel_4, BorderLayout.SOUTH);
		
		final JLabel label_3 = new JLabel();
		panel_4.add(label_3);
		label_3.setIconTextGap(0);
		label_3.setAlignmentY(0F);
		label_3.setAlignmentX(Component.CENTER_ALIGNMENT);
		label_3.setIcon(SwingResourceManager.getIcon(AboutBox.class, "/resources/ecosystem-logo.jpg"));
		
		final JLabel label_2 = new JLabel();
		label_2.setHorizontalAlignment(SwingConstants.CENTER);
		panel_7.add(label_2, BorderLayout.SOUTH);
		label_2.setIcon(SwingResourceManager.getIcon(AboutBox.class, "/resources/gsl_logo-tp.png"));
		label_2.setAlignmentX(Component.CENTER_ALIGNMENT);
		label_2.setRequestFocusEnabled(false);
		
		final JPanel panel_5 = new JPanel();
		panel_5.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		panel_5.setLayout(new BorderLayout());
		getContentPane().add(panel_5, BorderLayout.CENTER);
		
		final JPanel panel_6 = new JPanel();
		panel_6.setLayout(new BoxLayout(panel_6, BoxLayout.Y_AXIS));
		panel_5.add(panel_6, BorderLayout.NORTH);
		
		panel_6.add(Box.createVerticalStrut(15));
		
		final JLabel label_1 = new JLabel();
		label_1.setFont(new Font("", Font.BOLD, 16));
		label_1.setAlignmentX(Component.CENTER_ALIGNMENT);
		panel_6.add(label_1);
		
		label_1.setText(getDesktopCheckerLabelString());
		
		desktopCheckerVersionLabel = new JLabel();
		desktopCheckerVersionLabel.setFont(new Font("", Font.BOLD, 12));
		desktopCheckerVersionLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		desktopCheckerVersionLabel.setText("version");
		panel_6.add(desktopCheckerVersionLabel);
		panel_1.setLayout(new BoxLayout(panel_1, BoxLayout.Y_AXIS));
		panel_6.add(panel_1);
		
		panel_1.add(Box.createVerticalStrut(10));
		
		final JLabel label_5 = new JLabel();
		label_5.setFont(new Font("", Font.BOLD, 12));
		label_5.setAlignmentX(Component.CENTER_ALIGNMENT);
		label_5.setText("Incorporating Business Rules");
		panel_1.add(label_5);
		
		businessRulesVersionLabel = new JLabel();
		businessRulesVersionLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		businessRulesVersionLabel.setText("version");
		panel_1.add(businessRulesVersionLabel);
		
		panel_1.add(Box.createVerticalStrut(5));
		
		// subclasses may add their own entries to panel_1 here
		appSpecificInit();
		
		panel_1.add(Box.createVerticalStrut(15));
		
		final JLabel label_11 = new JLabel();
		label_11.setFont(new Font("", Font.BOLD, 14));
		label_11.setAlignmentX(Component.CENTER_ALIGNMENT);
		label_11.setText("Developed by vendor.example for HMRC");
		panel_1.add(label_11);
		
		panel_1.add(Box.createVerticalStrut(5));
		
		final JLabel label_14 = new JLabel();
		panel_1.add(label_14);
		label_14.setFont(new Font("", Font.BOLD, 12));
		label_14.setAlignmentX(Component.CENTER_ALIGNMENT);
		label_14.setText("Development Team:");
		
		final JLabel label_15 = new JLabel();
		label_15.setAlignmentX(Component.CENTER_ALIGNMENT);
		label_15.setText(getDevelopmentTeam());
		panel_1.add(label_15);
		
		panel_1.add(Box.createVerticalStrut(5));
		
		final JLabel label_12 = new JLabel();
		label_12.setFont(new Font("", Font.BOLD, 12));
		label_12.setAlignmentX(Component.CENTER_ALIGNMENT);
		label_12.setText("Testing and Feedback:");
		panel_1.add(label_12);
		
		final JLabel label_13 = new JLabel();
		label_13.setAlignmentX(Component.CENTER_ALIGNMENT);
		label_13.setText("HMRC RDTT and SDS");
		panel_1.add(label_13);
		
		getTestTeamLabel();
		
		final JLabel label_4 = new JLabel();
		label_4.setAlignmentX(Component.CENTER_ALIGNMENT);
		label_4.setText("Sam Tester (Vendor)");
		panel_1.add(label_4);
		
		panel_1.add(Box.createVerticalStrut(5));
		
		final JLabel label_8 = new JLabel();
		label_8.setFont(new Font("", Font.BOLD, 12));
		label_8.setAlignmentX(Component.CENTER_ALIGNMENT);
		label_8.setText("Special thanks to:");
		panel_1.add(label_8);
		
		final JLabel label_6 = new JLabel();
		label_6.setAlignmentX(Component.CENTER_ALIGNMENT);
		label_6.setText("Alex Helper, Robin Adviser");
		panel_1.add(label_6);
		
		panel_1.add(Box.createVerticalStrut(25));
		
		final JLabel label_7 = new JLabel();
		label_7.setAlignmentX(Component.CENTER_ALIGNMENT);
		label_7.setText("www hmrc.gov.uk, www.vendor.example");
		panel_1.add(label_7);
		panel_5.add(new JPanel(), BorderLayout.SOUTH);
	}
	
	protected abstract String getDevelopmentTeam();
	protected abstract void getTestTeamLabel();
	protected abstract String getDesktopCheckerLabelString();
	protected abstract void appSpecificInit();
}
