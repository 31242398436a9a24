/*
 * Swaps the document of a text component when a property change with the configured name arrives,
 * using the event's new value as the document.
 */
package com.jallevel.hmrc.dtc.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

public class TextComponentDocumentUpdater  implements PropertyChangeListener {

	private final JTextComponent textComponent;
	private final String expectedPropertyName;
	
	public TextComponentDocumentUpdater (JTextComponent textComponent, String expectedPropertyName) {
		this.textComponent = textComponent;
		this.expectedPropertyName = expectedPropertyName;
	}
	

	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName().equals(this.expectedPropertyName)) {
		
			Document newDocument = (Document)evt.getNewValue();
			
			// A null value becomes an empty document, so the component is always given one.
			if (newDocument == null) {
				newDocument = new PlainDocument();
			}
			
			// Re-sending the current document is ignored, so the caret is not sent back to the
			// start.
			if (newDocument == getTextComponent().getDocument()) {
				return;
			}
			
			getTextComponent().setDocument(newDocument);
			getTextComponent().setCaretPosition(0);
			getTextComponent().setEditable(true);
		}
	}

	public JTextComponent getTextComponent() {
		return this.textComponent;
	}
	
}
