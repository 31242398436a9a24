package com.jallevel.hmrc.dtc.controller;

import javax.swing.Action;

public class DisableActionDuringValidation extends ValidatorStateListener {
	
	private Action controller;
	public DisableActionDuringValidation(Action controller) {
		this.controller = controller;
	}

	protected void validationStopped() {
		controller.setEnabled(true);
	}

	protected void validationStarted() {
		controller.setEnabled(false);
	}

}
