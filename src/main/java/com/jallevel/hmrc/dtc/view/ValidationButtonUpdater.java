/*
 * Relabels a button to offer stopping while validation runs and validating again once it stops;
 * starting also enables the button, while stopping leaves its enabled state unchanged.
 */
package com.jallevel.hmrc.dtc.view;

import com.jallevel.hmrc.dtc.controller.ValidatorStateListener;

import javax.swing.JButton;

public class ValidationButtonUpdater extends ValidatorStateListener implements ValidateButtonLabels{

	private JButton button;
	
	public ValidationButtonUpdater(JButton button) {
		this.button= button;
	}
	

	protected void validationStopped() {
		this.button.setText(VALIDATE);
	}

	protected void validationStarted() {
		this.button.setText(STOP_VALIDATION);
		this.button.setEnabled(true);
	}

}
