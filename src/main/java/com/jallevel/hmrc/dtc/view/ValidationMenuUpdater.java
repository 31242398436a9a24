/*
 * Relabels a menu item to offer stopping while validation runs and validating again once it stops,
 * without touching its enabled state.
 */
package com.jallevel.hmrc.dtc.view;

import com.jallevel.hmrc.dtc.controller.ValidatorStateListener;

import javax.swing.JMenuItem;

public class ValidationMenuUpdater extends ValidatorStateListener implements ValidateButtonLabels {

	private JMenuItem menuItem;
	
	public ValidationMenuUpdater(JMenuItem menuItem) {
		this.menuItem= menuItem;
	}

	protected void validationStopped() {
		this.menuItem.setText(VALIDATE);
	}

	protected void validationStarted() {
		this.menuItem.setText(STOP_VALIDATION);
	}

}
