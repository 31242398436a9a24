/*
 * Lets the user pick an XML file to validate, stores its absolute path in the shared
 * SubmissionFileLoader, then runs the chained action with the same event. The chooser is built on
 * first use and kept, so later opens reuse the same dialog and its current directory.
 */
package com.jallevel.hmrc.dtc.controller;

import com.jallevel.hmrc.dtc.model.SubmissionFileLoader;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class SelectFileListener extends AbstractAction {
	
	private JFileChooser fileChooser;
	private JFrame applicationFrame;
	private final SubmissionFileLoader submissionFileLoader;
	private Action chainedActionListener;



	public SelectFileListener(JFrame applicationFrame, SubmissionFileLoader submissionFileLoader, Action chainedActionListener) {
		this.applicationFrame = applicationFrame;
		this.submissionFileLoader = submissionFileLoader;
		this.chainedActionListener = chainedActionListener;
	}

	public void actionPerformed(ActionEvent e) {
		if( fileChooser == null ) {
			fileChooser = new JFileChooser("");
			XMLFileFilter filter = new XMLFileFilter();
			fileChooser.setFileFilter(filter);
			fileChooser.setDialogTitle("Select file to validate");
			fileChooser.setApproveButtonText("Validate");
			fileChooser.setApproveButtonToolTipText("Validate the file");
		}
		// Only an approved choice changes the loader; cancelling leaves the previous file name in
		// place and skips the chained action.
		if(fileChooser.showOpenDialog(applicationFrame) == JFileChooser.APPROVE_OPTION) {
			
			submissionFileLoader.setFileNameToLoad( fileChooser.getSelectedFile().getAbsolutePath() );
			if(chainedActionListener != null) {
				// The original event is passed on, so modifier keys pressed with it reach the
				// chained action.
				chainedActionListener.actionPerformed(e);
			}

		}

	}

}
