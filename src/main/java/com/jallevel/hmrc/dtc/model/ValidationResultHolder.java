/*
 * Keeps the latest validation result and response text, and notifies listeners registered for all
 * properties when either one changes. Events go out under RESULT or RESPONSE only when the stored
 * value really differs.
 */
package com.jallevel.hmrc.dtc.model;

import com.jallevel.docValidator.ValidationResult;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class ValidationResultHolder {
    public static final String RESPONSE = "response";
    public static final String RESULT = "result";
	private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private ValidationResult result = null;
    /**
     * Starts empty rather than null; setResponse keeps it that way, so equals can be called on it
     * safely.
     */
    private String response = "";
    
	
	
	
	
    public ValidationResult getResult() {
        return this.result;
    }
    public void clearResult() {
        setResult(null);
    }

    public void setResult(ValidationResult result) {
        ValidationResult oldResult = this.result;
        this.result = result;
        // Compares by reference, so setting the same result object again sends no event.
        if (oldResult != result) {
            propertyChangeSupport.firePropertyChange(RESULT, oldResult, result);
        }
    }

    public void setResponse(String response) {
    		// Null is stored as "", so clearResponse and a null argument behave alike.
    		if (response == null) response = "";
        String oldResponse = this.response;
        this.response = response;
        if (!oldResponse.equals(response)) {
			propertyChangeSupport.firePropertyChange(RESPONSE, oldResponse, response);
        }
            
    }

    public void clearResponse() {
        setResponse("");
    }
    
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(listener);
	}


	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(listener);
	}
}
