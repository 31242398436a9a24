/*
 * Tests three adapters between byte streams and character readers or writers, using in-memory
 * text. Each test builds its own objects, so the tests share no state and need no order.
 */
package test.com.gsl.io.core.stream;

import com.jallevel.io.core.stream.ByteCountingInputStream;
import com.jallevel.io.core.stream.ReaderInputStream;
import com.jallevel.io.core.stream.WriterOutputStream;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.io.StringWriter;

import junit.framework.TestCase;

/**
 * Streams over readers and writers, one byte a character.
 */
public class StreamsTest extends TestCase {

    public void testWriterOutputStream() throws Exception {
        StringWriter text = new StringWriter();
        WriterOutputStream out = new WriterOutputStream(new BufferedWriter(text));
        // The bytes 'A' and 0xE9 are expected back as the characters A and U+00E9, one character
        // per byte.
        out.write(new byte[] { 'A', (byte) 0xE9 });
        // the buffered text reaches the writer when the stream is closed
        out.close();
        assertEquals("A\u00e9", text.toString());
    }

    public void testReaderInputStream() throws Exception {
        ReaderInputStream in = new ReaderInputStream(new StringReader("A\u20ac"));
        assertEquals('A', in.read());
        // The euro sign U+20AC does not fit in one byte, so the stream is expected to give '?' for
        // it.
        assertEquals('?', in.read());
        // Once the reader is used up, read gives -1, the usual end-of-stream value.
        assertEquals(-1, in.read());
    }

    public void testByteCountingInputStreamClosesWhatItWraps() throws Exception {
        // A one-element array lets the anonymous subclass set a flag that the test reads
        // afterwards, since a captured local must be final.
        final boolean[] closed = { false };
        ByteCountingInputStream in = new ByteCountingInputStream(new ByteArrayInputStream(new byte[1]) {
            public void close() {
                closed[0] = true;
            }
        });
        in.close();
        assertTrue(closed[0]);
    }
}
