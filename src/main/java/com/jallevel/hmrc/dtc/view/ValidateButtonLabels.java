/*
 * Shared label texts for the control that starts or stops validation.
 */
package com.jallevel.hmrc.dtc.view;

public interface ValidateButtonLabels {

	public static final String VALIDATE = "Validate";
	public static final String STOP_VALIDATION = "Stop Validation";
	
}
