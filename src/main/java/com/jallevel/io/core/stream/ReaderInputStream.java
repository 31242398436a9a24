package com.jallevel.io.core.stream;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * class that handles reading input from a reader and transforms it into the 
 * stream 
 * 
 */
public class ReaderInputStream extends InputStream {

	private Reader underlyingReader;

	public ReaderInputStream(Reader underlyingReader) {
		this.underlyingReader = underlyingReader;
	}

	/**
	 * Each char becomes one byte. The -1 at the end of the reader is not above 0xFF, so it passes
	 * through as end of stream.
	 */
	public int read() throws IOException {
		int c = underlyingReader.read();
		// a character that does not fit in a byte is replaced, as the ISO-8859-1 encoder does
		return c > 0xFF ? '?' : c;
	}

	public void close() throws IOException {
		underlyingReader.close();
	}
}
