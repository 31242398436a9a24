/*
 * Shares two flags between a running validator and the interface: whether validation is running
 * and whether it was interrupted. Each setter stores and announces a value only when it changes,
 * and listeners can register for every property or for one named property.
 */
package com.jallevel.hmrc.dtc.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class ValidatorState {
    public static final String INTERRUPTED = "interrupted";

    public static final String VALIDATOR_RUNNING = "validatorRunning";
	private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private boolean validatorRunning = false;
    private boolean interrupted = false;
	public boolean isInterrupted() {
		return interrupted;
	}
	public void setInterrupted(boolean interrupted) {
		boolean oldValue = this.interrupted;
		// An unchanged value is neither stored nor announced, so repeated calls with the same flag
		// send no events.
		if (oldValue != interrupted) {
			this.interrupted = interrupted;
			propertyChangeSupport.firePropertyChange(INTERRUPTED, oldValue, interrupted);
		}
	}
	public boolean isValidatorRunning() {
		return validatorRunning;
	}
	public void setValidatorRunning(boolean validatorRunning) {
		
		boolean oldValidatorRunning = this.validatorRunning;
		// Same change-only rule as setInterrupted, under the VALIDATOR_RUNNING name.
		if (oldValidatorRunning != validatorRunning) {
			this.validatorRunning = validatorRunning;
			propertyChangeSupport.firePropertyChange(VALIDATOR_RUNNING, oldValidatorRunning, validatorRunning);
		}


	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String property, PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(property,listener);
	}

	public void removePropertyChangeListener(String property, PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(property, listener);
	}

}
