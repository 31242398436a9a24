package com.jallevel.io.core.stream;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

/**
 * Bridges bytes to a Writer by widening each byte to the char with the same value, 0 to 255, with
 * no charset decoding.
 */
public class WriterOutputStream extends OutputStream {

	private Writer writer;

	private char buffer[];

	/**
	 * Constructs a new WriterOutputStream having a default buffer size.
	 * 
	 * @param writer
	 */
	public WriterOutputStream(Writer writer) {
		this(writer, 8192);
	}

	/**
	 * Constructs a new WriterOutputStream having a specified buffer size.
	 * 
	 * @param writer
	 * @param bufferSize size of the character buffer
	 */
	public WriterOutputStream(Writer writer, int bufferSize) {
		super();
		// A null writer is refused here rather than failing on the first write.
		if (writer == null) {
			throw new IllegalArgumentException("Cannot instantiate WriteOutputStream with null");
		}
		this.buffer = new char[bufferSize];
		this.writer = writer;

	}

	/**
	 * Write the <code>b</code> argument to the character stream instead of the byte stream. 
	 * 
	 * @param int b 
	 */
	public void write(int b) throws IOException  {
		// Masking keeps only the low byte, so a negative byte value such as -1 is written as char
		// 255.
		this.writer.write(b & 0xFF);
	}

	/**
	 * Flushes the character stream.
	 */
	public void flush() throws IOException {
		this.writer.flush();
	}

	/**
	 * Closes the character stream.
	 */
	public void close() throws IOException {
		// Closing this stream also closes the wrapped writer.
		this.writer.close();
	}

	/**
	 * Transforms a byte array into a character array and writes to the character stream.
	 * 
	 * @param byte[] b array that will be transformed and written to character stream
	 * @param int off start position to read from byte array
	 * @param int len length to read from byte array. 
	 */
	public void dontwrite(byte b[], int off, int len) throws IOException {
		int i = 0;
		int offset = off;
		int total = off + len;

		while (offset < total) {
			while (offset < len && i < this.buffer.length) {
				this.buffer[i++] = (char)b[offset++]; 
			}
			writer.write(this.buffer, 0, len);
		}
	}

	/**
	 * Calls the byte version of <code>write()</code>
	 * 
	 * @see #write(byte[], int, int)
	 */
	public void dontwrite(byte b[]) throws IOException {
		this.write(b, 0, b.length);
	}

}
