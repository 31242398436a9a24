/*
 * Thrown by DocumentHandler after interrupt to stop a parse early; being an Error, it passes
 * through catch blocks for Exception or SAXException.
 */
package xmldoc.sax;

public class TerminateParse extends Error {

    private static final String DEFAULT_MESSAGE = "SAX Parse deliberately terminated early by the processor - this is benign";

    public TerminateParse() {
        super(DEFAULT_MESSAGE);
    }

    public TerminateParse(String message) {
        super(message);
    }

    public TerminateParse(Throwable cause) {
        super(DEFAULT_MESSAGE, cause);
    }

    public TerminateParse(String message, Throwable cause) {
        super(message, cause);
    }
}
