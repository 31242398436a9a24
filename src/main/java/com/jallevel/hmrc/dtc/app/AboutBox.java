/*
 * Builds a fixed-size modal "About" dialog with logo images on the left, product title, versions
 * and credits in the centre, and an Ok button along the bottom. The constructor lays out the
 * shared content and calls four abstract hooks. Two hooks return the title and team text. The
 * other two let a subclass add rows to detailsPanel at fixed points among the credits. The two
 * version strings are plain fields set through the setters and are copied into their labels only
 * when show() runs, so callers must set them before each display.
 */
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
	/**
	 * Created in the constructor and refreshed by show(); until the dialog is first shown they
	 * read "version".
	 */
	private JLabel businessRulesVersionLabel;
	private JLabel desktopCheckerVersionLabel;
	
	private String businessRulesVersion;
	private String desktopCheckerVersion;
	
	/**
	 * A field initialiser, so the panel already exists when the constructor calls the hooks;
	 * subclasses add their own rows to it from appSpecificInit or addTestTeamLabel.
	 */
	protected final JPanel detailsPanel = new JPanel();
	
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
	
	/**
	 * Overrides the deprecated Dialog.show() so the current version fields reach the labels on
	 * every display; a null desktop version shows as "Version null" through string concatenation.
	 * Because the dialog is modal, super.show() blocks the caller until the Ok button hides it.
	 */
	public void show() {
		desktopCheckerVersionLabel.setText("Version " + getDesktopCheckerVersion());
		businessRulesVersionLabel.setText(getBusinessRulesVersion());
		super.show();
	}

	/**
	 * The hooks run while a subclass is still being constructed: Java runs subclass field
	 * initialisers and the subclass constructor body only after this constructor returns, so
	 * overrides must not depend on subclass instance fields.
	 */
	public AboutBox() {
		super();
		setResizable(false);
		setName("About Box");
		setTitle("About Desktop Checker");
		// Modal, so while shown the dialog blocks input to the application's other windows until
		// it is hidden.
		setModal(true);
		getContentPane().setLayout(new BorderLayout());
		// Fixed position and size; with resizing turned off, every credit row must fit within 532
		// by 407 pixels.
		setBounds(100, 100, 532, 407);
		
		final JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BorderLayout());
		buttonPanel.setAlignmentX(1F);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		
		final JButton okButton = new JButton();
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				// Hides rather than disposes, so the same instance and its labels are reused the
				// next time show() is called.
				AboutBox.this.hide();
			}
		});
		okButton.setAlignmentX(1F);
		okButton.setText("Ok");
		buttonPanel.add(okButton, BorderLayout.EAST);
		
		final JPanel logoPanel = new JPanel();
		logoPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		logoPanel.setLayout(new BoxLayout(logoPanel, BoxLayout.Y_AXIS));
		getContentPane().add(logoPanel, BorderLayout.WEST);
		
		final JPanel logosPanel = new JPanel();
		logosPanel.setLayout(new BorderLayout());
		logoPanel.add(logosPanel);
		
		final JPanel upperLogosPanel = new JPanel();
		upperLogosPanel.setLayout(new BorderLayout());
		logosPanel.add(upperLogosPanel, BorderLayout.NORTH);
		
		final JLabel hmrcLogoLabel = new JLabel();
		upperLogosPanel.add(hmrcLogoLabel, BorderLayout.NORTH);
		hmrcLogoLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		hmrcLogoLabel.setOpaque(true);
		hmrcLogoLabel.setForeground(new Color(28, 161, 116));
		// Opaque with a background matching the foreground, so the colour fills the label area
		// around the icon.
		hmrcLogoLabel.setBackground(new Color(28, 161, 116));
		// Each image is loaded through SwingResourceManager as a resource path resolved against
		// AboutBox.class.
		hmrcLogoLabel.setIcon(SwingResourceManager.getIcon(AboutBox.class, "/resources/hmrc_logo.gif"));
		
		final JPanel ecosystemLogoPanel = new JPanel();
		upperLogosPanel.add(ecosystemLogoPanel, BorderLayout.SOUTH);
		
		final JLabel ecosystemLogoLabel = new JLabel();
		ecosystemLogoPanel.add(ecosystemLogoLabel);
		ecosystemLogoLabel.setIconTextGap(0);
		ecosystemLogoLabel.setAlignmentY(0F);
		ecosystemLogoLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		ecosystemLogoLabel.setIcon(SwingResourceManager.getIcon(AboutBox.class, "/resources/ecosystem-logo.jpg"));
		
		final JLabel developerLogoLabel = new JLabel();
		developerLogoLabel.setHorizontalAlignment(SwingConstants.CENTER);
		logosPanel.add(developerLogoLabel, BorderLayout.SOUTH);
		developerLogoLabel.setIcon(SwingResourceManager.getIcon(AboutBox.class, "/resources/gsl_logo-tp.png"));
		developerLogoLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		developerLogoLabel.setRequestFocusEnabled(false);
		
		final JPanel textPanel = new JPanel();
		textPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		textPanel.setLayout(new BorderLayout());
		getContentPane().add(textPanel, BorderLayout.CENTER);
		
		final JPanel titlePanel = new JPanel();
		titlePanel.setLayout(new BoxLayout(titlePanel, BoxLayout.Y_AXIS));
		textPanel.add(titlePanel, BorderLayout.NORTH);
		
		// Vertical struts are fixed pixel gaps between rows of the BoxLayout column.
		titlePanel.add(Box.createVerticalStrut(15));
		
		final JLabel titleLabel = new JLabel();
		titleLabel.setFont(new Font("", Font.BOLD, 16));
		titleLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		titlePanel.add(titleLabel);
		
		// The title text comes from the subclass and is fixed once the dialog is built.
		titleLabel.setText(getDesktopCheckerLabelString());
		
		desktopCheckerVersionLabel = new JLabel();
		desktopCheckerVersionLabel.setFont(new Font("", Font.BOLD, 12));
		desktopCheckerVersionLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		desktopCheckerVersionLabel.setText("version");
		titlePanel.add(desktopCheckerVersionLabel);
		// BoxLayout stacks rows top to bottom in the order they are added, so the place where each
		// hook is called decides where its rows appear.
		detailsPanel.setLayout(new BoxLayout(detailsPanel, BoxLayout.Y_AXIS));
		titlePanel.add(detailsPanel);
		
		detailsPanel.add(Box.createVerticalStrut(10));
		
		final JLabel businessRulesHeadingLabel = new JLabel();
		businessRulesHeadingLabel.setFont(new Font("", Font.BOLD, 12));
		businessRulesHeadingLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		businessRulesHeadingLabel.setText("Incorporating Business Rules");
		detailsPanel.add(businessRulesHeadingLabel);
		
		businessRulesVersionLabel = new JLabel();
		businessRulesVersionLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		businessRulesVersionLabel.setText("version");
		detailsPanel.add(businessRulesVersionLabel);
		
		detailsPanel.add(Box.createVerticalStrut(5));
		
		// subclasses may add their own entries to detailsPanel here
		appSpecificInit();
		
		detailsPanel.add(Box.createVerticalStrut(15));
		
		final JLabel developedByLabel = new JLabel();
		developedByLabel.setFont(new Font("", Font.BOLD, 14));
		developedByLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		developedByLabel.setText("Developed by vendor.example for HMRC");
		detailsPanel.add(developedByLabel);
		
		detailsPanel.add(Box.createVerticalStrut(5));
		
		final JLabel developmentTeamHeadingLabel = new JLabel();
		detailsPanel.add(developmentTeamHeadingLabel);
		developmentTeamHeadingLabel.setFont(new Font("", Font.BOLD, 12));
		developmentTeamHeadingLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		developmentTeamHeadingLabel.setText("Development Team:");
		
		final JLabel developmentTeamLabel = new JLabel();
		developmentTeamLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		// The team text comes from a subclass hook and is read only once, during construction.
		developmentTeamLabel.setText(getDevelopmentTeam());
		detailsPanel.add(developmentTeamLabel);
		
		detailsPanel.add(Box.createVerticalStrut(5));
		
		final JLabel testingHeadingLabel = new JLabel();
		testingHeadingLabel.setFont(new Font("", Font.BOLD, 12));
		testingHeadingLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		testingHeadingLabel.setText("Testing and Feedback:");
		detailsPanel.add(testingHeadingLabel);
		
		final JLabel testersLabel = new JLabel();
		testersLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		testersLabel.setText("HMRC RDTT and SDS");
		detailsPanel.add(testersLabel);
		
		// Any rows a subclass adds here sit between the testers row above and the vendor tester
		// row below.
		addTestTeamLabel();
		
		final JLabel vendorTesterLabel = new JLabel();
		vendorTesterLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		vendorTesterLabel.setText("Sam Tester (Vendor)");
		detailsPanel.add(vendorTesterLabel);
		
		detailsPanel.add(Box.createVerticalStrut(5));
		
		final JLabel thanksHeadingLabel = new JLabel();
		thanksHeadingLabel.setFont(new Font("", Font.BOLD, 12));
		thanksHeadingLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		thanksHeadingLabel.setText("Special thanks to:");
		detailsPanel.add(thanksHeadingLabel);
		
		final JLabel thanksLabel = new JLabel();
		thanksLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		thanksLabel.setText("Alex Helper, Robin Adviser");
		detailsPanel.add(thanksLabel);
		
		detailsPanel.add(Box.createVerticalStrut(25));
		
		final JLabel websitesLabel = new JLabel();
		websitesLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		websitesLabel.setText("www hmrc.gov.uk, www.vendor.example");
		detailsPanel.add(websitesLabel);
		textPanel.add(new JPanel(), BorderLayout.SOUTH);
	}
	
	/**
	 * Each hook is called once, from the constructor, in this order: getDesktopCheckerLabelString,
	 * appSpecificInit, getDevelopmentTeam, addTestTeamLabel.
	 */
	protected abstract String getDevelopmentTeam();
	protected abstract void addTestTeamLabel();
	protected abstract String getDesktopCheckerLabelString();
	protected abstract void appSpecificInit();
}
