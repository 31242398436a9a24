/*
 * Changes the date mode when a radio menu item is picked, passing the item's text as the mode
 * string to the controller's params model.
 */
package com.jallevel.hmrc.dtc.model.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButtonMenuItem;

public class CurrentDateActionListener implements
		ActionListener {
	private CISDesktopCheckerController cisDesktopCheckerController;
	public CurrentDateActionListener(CISDesktopCheckerController cisDesktopCheckerController) {
		this.cisDesktopCheckerController  = cisDesktopCheckerController;
	} 

    public void actionPerformed(ActionEvent e) {
        // The cast assumes the listener is attached only to JRadioButtonMenuItem sources.
        JRadioButtonMenuItem item = (JRadioButtonMenuItem)e.getSource();
        cisDesktopCheckerController.getParamsModel().selectCurrentDateMode(item.getText());
    }


}
