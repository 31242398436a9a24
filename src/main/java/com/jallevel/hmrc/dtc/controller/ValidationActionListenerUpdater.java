package com.jallevel.hmrc.dtc.controller;

import javax.swing.Action;

public class ValidationActionListenerUpdater extends ValidatorStateListener {
	
	private Action controller;

	/**
	 * Listens to state change of the validation runner and updates the action  
	 */
	public ValidationActionListenerUpdater(Action controller) { 
		this.controller = controller;
	}

	/**
	 *  Do nothing
	 */
	protected void validationStopped() {
		
	}

	/**
	 * Enable the action
	 */
	protected void validationStarted() {
		controller.setEnabled(true);
	}}
