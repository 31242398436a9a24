/*
 * Validation parameters with one extra switch, compatibility mode, which starts true. The delegate
 * reads it when choosing error filters, and CISValidator reads it when choosing a SAX exception
 * decoder.
 */
package cis.validator;

import hmrc.validator.HMRCValidationParams;

public class CISValidationParams extends HMRCValidationParams {
	/** Enables/disables CHRIS Compatibility mode (enabled by default) */
	private boolean chrisCompatibilityEnabled = true;
	
	public boolean isChrisCompatibilityEnabled() {
		return chrisCompatibilityEnabled;
	}
	
	public void setChrisCompatibilityEnabled(boolean chrisCompatibilityEnabled) {
		this.chrisCompatibilityEnabled = chrisCompatibilityEnabled;
	}	
}
