/*
 * Copies a string property into a text component whenever a change event with the configured name
 * arrives, treating null as empty text.
 */
package com.jallevel.hmrc.dtc.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.text.JTextComponent;

public class TextComponentTextUpdater implements PropertyChangeListener {

	private final JTextComponent textComponent;
	private final String expectedPropertyName;
	
	public TextComponentTextUpdater (JTextComponent textComponent, String expectedPropertyName) {
		this.textComponent = textComponent;
		this.expectedPropertyName = expectedPropertyName;
	}
	

	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName().equals(this.expectedPropertyName)) {
		
			String newString = (String)evt.getNewValue();
			
			if (newString == null) {
				newString = "";
			}
			
			// Unchanged text is skipped so the caret stays where it is; otherwise the text is
			// replaced and the caret moved to the start.
			if (newString.equals(getTextComponent().getText())) {
				return;
			}
			
			getTextComponent().setText(newString);
			getTextComponent().setCaretPosition(0);
		}
	}

	public JTextComponent getTextComponent() {
		return this.textComponent;
	}
	
}
