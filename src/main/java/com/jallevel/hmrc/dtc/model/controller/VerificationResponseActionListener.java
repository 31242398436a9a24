/*
 * Changes the tax treatment when a radio menu item is picked; the item's text must equal one of
 * the TAX_TREATMENTS labels or nothing changes.
 */
package com.jallevel.hmrc.dtc.model.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButtonMenuItem;

public class VerificationResponseActionListener implements ActionListener {
	private CISDesktopCheckerController cisDesktopCheckerController;
	public VerificationResponseActionListener(CISDesktopCheckerController cisDesktopCheckerController) {
		this.cisDesktopCheckerController  = cisDesktopCheckerController;
	} 

   
    
    public void actionPerformed(ActionEvent e) {
        JRadioButtonMenuItem item = (JRadioButtonMenuItem)e.getSource();
        cisDesktopCheckerController.getParamsModel().selectTaxTreatment(item.getText());
    }

}
