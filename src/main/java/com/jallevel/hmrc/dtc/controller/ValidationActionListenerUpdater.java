package com.jallevel.hmrc.dtc.controller;

import javax.swing.Action;

/**
 * Enables the action whenever a validation starts; a stopping validation leaves the action as it
 * is.
 */
public class ValidationActionListenerUpdater extends ValidatorStateListener {
	
	private Action action;

	/**
	 * Listens to state change of the validation runner and updates the action  
	 */
	public ValidationActionListenerUpdater(Action action) { 
		this.action = action;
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
		action.setEnabled(true);
	}}
