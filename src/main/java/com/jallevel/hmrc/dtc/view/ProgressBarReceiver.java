/*
 * Passes each reported progress value straight to a Swing progress bar with no scaling, so values
 * are read against the bar's own minimum and maximum.
 */
package com.jallevel.hmrc.dtc.view;

import com.jallevel.io.core.reader.ProgressReceiver;

import javax.swing.JProgressBar;

public class ProgressBarReceiver implements ProgressReceiver{

	private JProgressBar progressBar;
	
	public ProgressBarReceiver(JProgressBar progressBar) {
		this.progressBar = progressBar;
	}
	
	public void setProgress(int progress) {
		this.progressBar.setValue(progress);
	}
}
