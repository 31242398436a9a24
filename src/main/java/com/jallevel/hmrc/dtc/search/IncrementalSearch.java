/*
 * Finds and selects literal matches of a query typed in a separate field within a searched text
 * component. Each edit of the query field's document compiles the query as a literal pattern over
 * the searched text, both lowercased unless case sensitivity is on, and selects the first hit from
 * the start offset. Enter resumes from the searched component's caret, which sits at the end of
 * the last hit, so repeated Enter steps through matches; after a miss, or any property change
 * event, the next Enter restarts from offset 0.
 */
package com.jallevel.hmrc.dtc.search;

import com.jallevel.hmrc.dtc.app.DesktopCheckerController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

public class IncrementalSearch implements DocumentListener, ActionListener, PropertyChangeListener{

	
	
	private JTextComponent textFieldToSearch;
	private Matcher matcher;
	private boolean caseSensitive = false;
	/**
	 * Offset the next find starts from; set from the searched component's caret on Enter and for
	 * one-character queries, and to 0 on a reset Enter.
	 */
	private int caretPosition = 0;
	private boolean reset;
	DesktopCheckerController appController;
	
	public IncrementalSearch(JTextComponent textFieldToSearch, DesktopCheckerController appController){
		this.textFieldToSearch = textFieldToSearch;
		this.appController = appController;
	}
	
	public void changedUpdate(DocumentEvent e) {
		runNewSearch(e.getDocument());
	}

	public void insertUpdate(DocumentEvent e) {
		runNewSearch(e.getDocument());
	}

	public void removeUpdate(DocumentEvent e) {
		runNewSearch(e.getDocument());

	}

	public void actionPerformed(ActionEvent e) {
		caretPosition = this.textFieldToSearch.getCaretPosition();
		if (reset) {
			caretPosition = 0;
			runNewSearch( ((JTextComponent)e.getSource()).getDocument());
			reset = false;
		} else {
			continueSearch();
		}
	}
	
	public void runNewSearch(Document d) {
		try {
			
		
			String text = d.getText(0, d.getLength());
			
			// Longer queries keep the earlier start, so each added letter re-matches from the same
			// offset instead of after the previous hit.
			if (d.getLength() == 1) {
				caretPosition = this.textFieldToSearch.getCaretPosition();
			}
				
			
			String textFieldText = this.textFieldToSearch.getDocument().getText(0,this.textFieldToSearch.getDocument().getLength());

			if (!isCaseSensitive()) {
				text = text.toLowerCase();
				textFieldText = textFieldText.toLowerCase();
			}

			Pattern p = Pattern.compile(text, Pattern.LITERAL);
			matcher = p.matcher(textFieldText);

			continueSearch();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	private void continueSearch() {
		if (matcher != null) {
			if (matcher.find(caretPosition)) {
				this.textFieldToSearch.getCaret().setDot(matcher.start());
				this.textFieldToSearch.getCaret().moveDot(matcher.end());

				this.textFieldToSearch.getCaret().setSelectionVisible(true);
				
				this.appController.setStatusMessage("");
			} else {			
				this.appController.setStatusMessage("No more instances found. Hit <return> to search from top of document");

				resetSearch();
			}
		}
	}
	
	private void resetSearch() {
		reset = true;
	}
	
	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		resetSearch();
	}
	
}
