/*
 * Wires the CIS variant of the desktop checker onto the DesktopCheckerApp base. It names the
 * controller and validator-runner classes, formats validation results into the result text area,
 * and supplies the CIS about box, version strings and application name. An Options menu offers one
 * verification-response choice per tax treatment and a choice of current date, each feeding the
 * shared controller through listeners. A ValidationParamsModel created alongside the menus is
 * shared with the controller and drives a status-bar label showing the chosen tax treatment, so
 * that label must be created in createAppSpecificComponents before the menus and status bar are
 * built.
 */
package com.jallevel.hmrc.dtc.app;

import com.jallevel.hmrc.dtc.model.CISValidatorRunner;
import com.jallevel.hmrc.dtc.model.ValidationParamsModel;
import com.jallevel.hmrc.dtc.model.controller.CISDesktopCheckerController;
import com.jallevel.hmrc.dtc.model.controller.CurrentDateActionListener;
import com.jallevel.hmrc.dtc.model.controller.UserParamsListener;
import com.jallevel.hmrc.dtc.model.controller.VerificationResponseActionListener;
import com.jallevel.hmrc.dtc.view.result.CISValidationResultFormatter;
import com.jallevel.hmrc.dtc.view.result.ResultsTextUpdater;

import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.UnsupportedLookAndFeelException;

public class CISDesktopCheckerApp extends DesktopCheckerApp {
	
	private static final String OPTIONS_MENU_LABEL = "Options";
	public static final String USE_05_05_2007 = "Use 05/05/2007";
	public static final String USE_TODAY = "Use today's date";
	public static final String CURRENT_DATE = "Current Date";
	private static final String VERSION_NUMBER = "1.4.2";
	private static final String BUILD_NUMBER = "$Rev: 314 $";
	protected static final String REV_BUMPER = "a";
	private static final String RESPONSE_PARAMETERS = "Verification Response";
	private static final String APPLICATION_NAME = "Vendor Desktop Checker for CIS";
	
	private JLabel taxTreatmentLabel;
	
	
	
	public static void main(String[] args) {
		// These Mac OS properties must be set before any AWT or Swing startup, so they come first
		// in main; other platforms ignore them.
		System.setProperty("apple.laf.useScreenMenuBar", "true");
		System.setProperty(
				"com.apple.mrj.application.apple.menu.about.name", APPLICATION_NAME);
		
        try {
        	// Builds and shows the window on the event dispatch thread and waits for it.
        	// Constructor failures are printed inside the task, while interruption or dispatch
        	// failures from invokeAndWait are printed by the outer catch.
        	EventQueue.invokeAndWait(new Runnable() {
        		public void run() {
        			try {
        				CISDesktopCheckerApp window = new CISDesktopCheckerApp();
        				window.applicationFrame.setVisible(true);
        			} catch (Exception e) {
        				e.printStackTrace();
        			}
        		}
        	});
        } catch (Exception e) {
        	e.printStackTrace();
        }
	}
	
	public CISDesktopCheckerApp() throws UnsupportedLookAndFeelException, ClassNotFoundException, InstantiationException, IllegalAccessException {
        // Hands the base class the controller and validator-runner classes this variant uses.
        super(CISDesktopCheckerController.class, CISValidatorRunner.class);
	}
	
	protected void appSpecificInit() {
		// Whenever validationResultHolder fires a property change, ResultsTextUpdater renders the
		// result into resultTextArea using the CIS formatter.
		validationResultHolder.addPropertyChangeListener(new ResultsTextUpdater(resultTextArea, new CISValidationResultFormatter()));
		aboutBox = new CISAboutBox();
	}
	
	protected List setupAppSpecificMenus() {
		final ValidationParamsModel model = new ValidationParamsModel();
		// The cast assumes the base created a CISDesktopCheckerController from the class passed in
		// the constructor.
		CISDesktopCheckerController theController = (CISDesktopCheckerController)getTheController();
		theController.setParamsModel(model);
		
		List list = new ArrayList();
		
		final JMenu optionsMenu = new JMenu();
		optionsMenu.setMnemonic(KeyEvent.VK_P);
		optionsMenu.setText(OPTIONS_MENU_LABEL);
		optionsMenu.add(createVerificationResponseMenu(theController));
		optionsMenu.add(createCurrentDateMenu(theController));
		list.add(optionsMenu);
		
		// Registered before the initial setTaxTreatment call so the first treatment can reach the
		// label; taxTreatmentLabel must already have been created at this point.
		model.addPropertyChangeListener("taxTreatment", new UserParamsListener(taxTreatmentLabel));
        // Index 0 matches the radio item selected by default in createVerificationResponseMenu, so
        // the model and the menu start out in agreement; an empty TAX_TREATMENTS array would make
        // this line throw.
        model.setTaxTreatment(ValidationParamsModel.TAX_TREATMENTS[0]);
        
		return list;
	}
	
	private JMenuItem createCurrentDateMenu(CISDesktopCheckerController theController) {
		final JMenu dateMenu = new JMenu();
		dateMenu.setMnemonic(KeyEvent.VK_D);
		dateMenu.setText(CURRENT_DATE);
		final ButtonGroup dateMenuButtons = new ButtonGroup();
		
		final JRadioButtonMenuItem todaysDateButton = new JRadioButtonMenuItem();
		todaysDateButton.setMnemonic(KeyEvent.VK_T);
		todaysDateButton.setText(USE_TODAY);
		// Each item gets its own listener bound to the same controller.
		todaysDateButton.addActionListener(new CurrentDateActionListener(theController));
		dateMenuButtons.add(todaysDateButton);
		dateMenu.add(todaysDateButton);
		
		final JRadioButtonMenuItem use050507Button = new JRadioButtonMenuItem();
		use050507Button.setMnemonic(KeyEvent.VK_5);
		use050507Button.setText(USE_05_05_2007);
		use050507Button.addActionListener(new CurrentDateActionListener(theController));
		dateMenuButtons.add(use050507Button);
		dateMenu.add(use050507Button);
		
		// setSelected fires no action event, so the controller is not told of this initial choice
		// through the menu.
		dateMenu.getItem(0).setSelected(true);
		
		return dateMenu;
	}
	
	private JMenu createVerificationResponseMenu(CISDesktopCheckerController theController) {
		final JMenu responseMenu = new JMenu();
		responseMenu.setMnemonic(KeyEvent.VK_T);
		responseMenu.setText(RESPONSE_PARAMETERS);
		final ButtonGroup responseMenuButtons = new ButtonGroup();
		
		final JRadioButtonMenuItem[] responseItems = new JRadioButtonMenuItem[ValidationParamsModel.TAX_TREATMENTS.length];
		for (int i = 0; i < ValidationParamsModel.TAX_TREATMENTS.length; i++) {
			responseItems[i] = new JRadioButtonMenuItem(ValidationParamsModel.TAX_TREATMENTS[i].getLabel());
			responseItems[i].addActionListener(new VerificationResponseActionListener(theController));
			responseMenuButtons.add(responseItems[i]);
			responseMenu.add(responseItems[i]);
		}
		// Items are added in TAX_TREATMENTS order, so menu index i stands for TAX_TREATMENTS[i],
		// and the ButtonGroup keeps exactly one of them selected.
		responseMenu.getItem(0).setSelected(true);
		return responseMenu;
	}
    
	protected void addAppSpecificStatusBar() {
		JSeparator separator = new JSeparator();
		separator.setOrientation(SwingConstants.VERTICAL);
		statusBarPanel.add(separator);
		statusBarPanel.add(Box.createHorizontalStrut(5));
		
        // Relies on createAppSpecificComponents having already set taxTreatmentLabel.
        statusBarPanel.add(taxTreatmentLabel);
	}
    
	public String getBusinessRulesVersion() {
		return "CIS BVR Specification Version 2.0 Final";
	}
	
	protected void preParseToPrepareValidator() {
	}
	
	public String getDesktopCheckerVersion() {
		// strip the "$Rev: " keyword markers, leaving e.g. "Rev: 314"
		String revision = BUILD_NUMBER.replaceAll("[ ]*\\$", "");
		return VERSION_NUMBER + " (" + revision + ")";
	}

	protected void createAppSpecificComponents() {
		taxTreatmentLabel = new JLabel();
	}
	
	protected String getApplicationName() {
		return APPLICATION_NAME;
	}
}
