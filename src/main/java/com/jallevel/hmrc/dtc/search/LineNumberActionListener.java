/*
 * On Enter in a line-number field, selects that whole line in the text area, excluding its
 * trailing newline, then selects the field's own text so a new number can be typed over it;
 * non-numeric input does nothing.
 */
package com.jallevel.hmrc.dtc.search;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

import javax.swing.JTextArea;
import javax.swing.JTextField;

public class LineNumberActionListener implements ActionListener{

		private JTextArea textArea;
		
		public LineNumberActionListener(JTextArea textArea) {
			this.textArea = textArea;
		}
	    
		public void actionPerformed(ActionEvent e) {
			JTextField textField = (JTextField)e.getSource();
			int lineNumber;
			try {
				lineNumber = Integer.parseInt(textField.getText());
			} catch (NumberFormatException ex) {
				// invalid line number input is ignored
				return;
			}
			int pos = getCaretPositionForLineNumber(lineNumber);
			this.textArea.setCaretPosition(pos);
			
			this.textArea.getCaret().setDot(pos);
							
			int endPos = getCaretPositionForLineNumber(lineNumber+1);

			// leave out the newline that ends the line; the last line may have none
			this.textArea.getCaret().moveDot(endPos > 0 && textArea.getText().charAt(endPos - 1) == '\n' ? endPos - 1 : endPos);
			
			
			this.textArea.getCaret().setSelectionVisible(true);
			
			textField.getCaret().setDot(0);
			textField.getCaret().moveDot(textField.getText().length());
			textField.getCaret().setSelectionVisible(true);
		}
		
		private int getCaretPositionForLineNumber(int lineNumber) {
		
			
			StringTokenizer st = new StringTokenizer(textArea.getText(),"\n",true);
			
			int i=1;
			int j=0;
			while(st.hasMoreTokens() && i<lineNumber) {
				String nextToken = st.nextToken();
				j+=nextToken.length();
				if (nextToken.equals("\n")) {
					i++;
				}
			}
		
			return j;
		}
}
