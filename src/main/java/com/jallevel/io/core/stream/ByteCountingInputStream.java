/*
 * Wraps another input stream, passing single-byte reads and close through to it while a private
 * counter tallies each byte actually returned.
 */
package com.jallevel.io.core.stream;

import java.io.IOException;
import java.io.InputStream;

public class ByteCountingInputStream extends InputStream {

	private int count = 0;

	private InputStream underlyingStream;

	public ByteCountingInputStream(InputStream underlyingStream) {
		this.underlyingStream = underlyingStream;
	}

	@Override
	public int read() throws IOException {
		int byteRead =  underlyingStream.read();
		// End of stream (-1) is not a byte, so it is not counted.
		if (byteRead != -1) {
			count++;
		}
		return byteRead;
	}

	@Override
	public void close() throws IOException {
		underlyingStream.close();
	}

}
