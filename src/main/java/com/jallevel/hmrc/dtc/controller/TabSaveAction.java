/*
 * Saves the text of one text area to a file chosen in a save dialog, proposing a name that
 * FileSaver derives from the currently loaded submission name plus this tab's suffix and
 * extension. The chooser is created once and reused, and a cancelled dialog puts its previous
 * selection back.
 */
package com.jallevel.hmrc.dtc.controller;

import com.jallevel.hmrc.dtc.model.SubmissionFileLoader;
import com.jallevel.hmrc.dtc.savefile.FileSaver;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTextArea;

public class TabSaveAction extends AbstractAction {
	
	protected static final String OK = "OK";
	
	private SubmissionFileLoader fileLoader;
	private JTextArea textArea;
	private String suffix;
	private String extension;
	private JFileChooser fileChooser = null;
	private JFrame applicationFrame;
	
	public TabSaveAction(JFrame applicationFrame, SubmissionFileLoader fileLoader, JTextArea textArea, String suffix, String extension) {
		this.applicationFrame = applicationFrame;
		this.fileLoader = fileLoader;
		this.textArea = textArea;
		this.suffix = suffix;
		this.extension = extension;
	}

	public void actionPerformed(ActionEvent e) {
		if( fileChooser == null ) {
			fileChooser = new JFileChooser("");
		}
		fileChooser.setDialogTitle("Save");
		
		String fileName = fileLoader.getCurrentlyLoadedFileName();
		
		FileSaver fileSaver = new FileSaver(fileName, suffix, extension);
		String origName = "";
		// Remember the chooser's previous selection before the derived name replaces it, so a
		// cancel can restore it.
		File cur = fileChooser.getSelectedFile();
		if(cur != null) origName = cur.getName();
		
		fileChooser.setSelectedFile( new File(fileSaver.getOutputFileName() )	);

		fileSaver.setApplicationFrame(applicationFrame);
		int retVal =	fileChooser.showSaveDialog(applicationFrame);
		
		// OK SAVE
		if(retVal == JFileChooser.APPROVE_OPTION) {
			String text = textArea.getText();
			File outputFile = fileChooser.getSelectedFile();
			// The file is written only when validateAndCreateFile returns exactly "OK"; any other
			// result skips the write.
			if(OK.equals(fileSaver.validateAndCreateFile(outputFile))) {
				fileSaver.writeFile(outputFile, text);
			}
		}
		// change the file name back to the original
		if(retVal == JFileChooser.CANCEL_OPTION) {
			// Only an explicit cancel restores the name; an error result leaves the derived name
			// selected.
			fileChooser.setSelectedFile(new File(origName));
		}

	}
	
	
	
}
