package com.jallevel.io.core.stream;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Dead-end output stream.  Write data to this stream and it will be ignored.  Equivalent 
 * of the Unix <code>/dev/null</code>
 */
public class NullOutputStream extends OutputStream {

	/**
	 * The inherited bulk writes loop over this method, so they are discarded too.
	 */
	public void write(int b) throws IOException {
		// do nothing
	}

}
