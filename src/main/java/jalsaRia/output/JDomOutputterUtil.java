package jalsaRia.output;

import java.io.IOException;
import java.io.Writer;

import org.jdom.Document;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Writes JDOM documents.
 */
public class JDomOutputterUtil {

    /**
     * Writes the document with the given format, then flushes the writer.
     * The writer is not closed: that is left to its owner.
     *
     * @param writer the writer to write to.
     * @param document the document to write.
     * @param format the output format.
     */
    public static void writeToOutput(Writer writer, Document document, Format format) {
        try {
            new XMLOutputter(format).output(document, writer);
            writer.flush();
        } catch (IOException e) {
            throw new IllegalStateException("Could not write the document: " + e.getMessage());
        }
    }
}
