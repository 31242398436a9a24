/*
 * Callback receiving a progress value, which ProgressReader sends as a percentage.
 */
package com.jallevel.io.core.reader;

public interface ProgressReceiver 
{
	public void setProgress(int progress);
}
