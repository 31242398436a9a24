package processingError;

import org.xml.sax.Attributes;

/**
 * A plain <code>Location</code>: line, column, tag name and attributes.
 */
public class SimpleLocation implements Location {
    private int lineNumber;
    private int columnNumber;
    private String tagName;
    private Attributes attributes;

    /**
     * Creates a location.
     *
     * @param line Line number in the file.
     * @param columnNumber Number in that line of the column
     * @param tagName name of the tag at this location
     * @param attributes Attributes of that tag, or null
     */
    public SimpleLocation(int line, int columnNumber, String tagName, Attributes attributes) {
        this.lineNumber = line;
        this.columnNumber = columnNumber;
        this.tagName = tagName;
        this.attributes = attributes;
    }

    public int getColumnNumber() {
        return columnNumber;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public String getTagName() {
        return tagName;
    }

    public Attributes getAttributes() {
        return attributes;
    }
}
