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

	public int read() throws IOException {
		return underlyingReader.read();
	}
}
