/*
 * Keeps a line-number field in step with the caret of a text area: each caret move recounts the
 * caret's line and writes it into the field with the field's text selected.
 */
package com.jallevel.hmrc.dtc.search;

import java.util.StringTokenizer;

import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class LineNumberFieldUpdater implements CaretListener {

	private JTextField textField;
		
	public LineNumberFieldUpdater(JTextField textField) {
		this.textField = textField;
	}
    
	public void caretUpdate(CaretEvent e) {
		JTextArea textArea = (JTextArea)e.getSource();
		setLineNumberForCaretPosition(textArea);
	}
	
	private void setLineNumberForCaretPosition(JTextArea textArea) {
		int pos = textArea.getCaretPosition();
		StringTokenizer st = new StringTokenizer(textArea.getText(),"\n",true);
		
		int i=0;
		int j=1;
		while(st.hasMoreTokens() && i<pos) {
			String nextToken = st.nextToken();
			i+=nextToken.length();
			if (nextToken.equals("\n")) {
				j++;
			}
		}
	
		this.textField.setText(String.valueOf(j));
		this.textField.updateUI();
		this.textField.getCaret().setDot(0);
		this.textField.getCaret().moveDot(this.textField.getText().length());
		this.textField.getCaret().setSelectionVisible(true);
	}
	
}
