/*
 * Disables the given Swing action when a validation run starts and re-enables it when the run
 * stops, driven by validator state events.
 */
package com.jallevel.hmrc.dtc.controller;

import javax.swing.Action;

public class DisableActionDuringValidation extends ValidatorStateListener {
	
	private Action action;
	public DisableActionDuringValidation(Action action) {
		this.action = action;
	}

	protected void validationStopped() {
		action.setEnabled(true);
	}

	protected void validationStarted() {
		action.setEnabled(false);
	}

}
