/*
 * Turns validator property changes into started, stopped and cancelled callbacks that subclasses
 * override, each run later on the AWT event thread.
 */
package com.jallevel.hmrc.dtc.controller;

import java.awt.EventQueue;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens to state changes in the validator
 * running, stopping, interrupted
 */
public abstract class ValidatorStateListener implements PropertyChangeListener {
	
	public void propertyChange(PropertyChangeEvent evt) {
		if(evt.getPropertyName().equals("validatorRunning") ) {
			// Only the Boolean.TRUE instance counts as started; any other new value of
			// validatorRunning is treated as stopped.
			if(evt.getNewValue() == Boolean.TRUE) {
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						validationStarted();
					}
				});
			} else {
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						validationStopped();
					}
				});
			}
		} else if( evt.getPropertyName().equals("interrupted")) {
			// An interrupted value other than TRUE produces no callback.
			if(evt.getNewValue() == Boolean.TRUE) { 
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						validationCancelled();
					}
				});
			}
		}
	}
	
	protected void validationCancelled() {
		// override if needed
	}

	protected void validationStopped() {}

	protected void validationStarted() {}
}
