/*
 * Selects a line in the text area live as a line number is typed: every edit of the number field's
 * document parses its whole content and selects that line, excluding its trailing newline.
 */
package com.jallevel.hmrc.dtc.search;

import java.util.StringTokenizer;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

public class LineNumberDocumentListener implements DocumentListener{

		private JTextArea textArea;
		
		public LineNumberDocumentListener(JTextArea textArea) {
			this.textArea = textArea;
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
		
		
		private void getLineNumber(DocumentEvent e) {
			Document d = e.getDocument();
			try {
				
				
				// An empty or partly typed field throws here and the catch skips the update, so
				// deleting the digits leaves the previous selection.
				int lineNumber = Integer.parseInt(d.getText(0, d.getLength()));
				int pos = getCaretPositionForLineNumber(lineNumber);
				
				
				System.out.println("LineNumberDocumentListener.getLineNumber: lineNumber " + lineNumber);
				
				this.textArea.setCaretPosition(pos);
				this.textArea.getCaret().setDot(pos);
				
				int endPos = getCaretPositionForLineNumber(lineNumber+1);
							
				// leave out the newline that ends the line; the last line may have none
				this.textArea.getCaret().moveDot(endPos > 0 && textArea.getText().charAt(endPos - 1) == '\n' ? endPos-1 : endPos);
				
				
				this.textArea.getCaret().setSelectionVisible(true);
			} catch (Exception ex) {
				// invalid or incomplete line number input is ignored
			}
			
		}
		
		public void changedUpdate(DocumentEvent e) {
			getLineNumber(e);
		}

		public void insertUpdate(DocumentEvent e) {
			getLineNumber(e);
		}

		public void removeUpdate(DocumentEvent e) {
			getLineNumber(e);

		}
		
		
}
