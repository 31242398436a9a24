/*
 * Wraps a reader and reports, after each read, the percentage of an expected character count
 * consumed so far.
 */
package com.jallevel.io.core.reader;

import java.io.IOException;
import java.io.Reader;

public class ProgressReader extends Reader
{
	private Reader underlyingReader;
	private long position = 0;
	private long length;
	private ProgressReceiver callback;
	
	public ProgressReader(Reader underlyingReader, long length, ProgressReceiver callback)
	{
		this.underlyingReader = underlyingReader;
		this.length = length;
		this.callback = callback;
	}

	/* (non-Javadoc)
	 * @see java.io.Reader#read(char[], int, int)
	 */
	public int read(char[] buffer, int offset, int count) throws IOException
	{
		// This local shadows the total-length field; a -1 end-of-stream result adds nothing but
		// still triggers a report.
		int length = underlyingReader.read(buffer, offset, count);
		
		if(length != -1)
		{
			position += length;
		}
		
		callback.setProgress(getProgress());
		
		return length;
	}
	
	public int getProgress()
	{
		int progress = 100;
		
		// A non-positive length gives 100; for example, 250 of 1000 chars gives 25.
		if(length > 0)
		{
			progress = (int)((position * 100) / length);
		}
		return progress;
	}

	/* (non-Javadoc)
	 * @see java.io.Reader#close()
	 */
	public void close() throws IOException
	{
		underlyingReader.close();
	}
}
