/*
 * Locks a text field against editing while validation runs and unlocks it when validation stops,
 * driven by the validator state callbacks inherited from ValidatorStateListener.
 */
package com.jallevel.hmrc.dtc.view;

import com.jallevel.hmrc.dtc.controller.ValidatorStateListener;

import javax.swing.JTextField;

public class TextFieldEditableUpdater extends ValidatorStateListener{

	private JTextField fileNameField;
	
	public TextFieldEditableUpdater(JTextField fileNameField) {
		this.fileNameField = fileNameField;
	}
	
	protected void validationStopped() {
		this.fileNameField.setEditable(true);
	}

	protected void validationStarted() {
		this.fileNameField.setEditable(false);
	}

}
