package xmldoc;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

import processingError.Location;

/**
 * This class indicates a location in the document.
 *
 */

public class DocumentLocation implements Location {
    private int lineNumber;
    private int columnNumber;
    private ElementReference elementRef;
    private Attributes attributes;
    
    /**
     *  {@link Location#getColumnNumber()}
     */
    public int getColumnNumber() {
        return columnNumber;
    }

    /**
     * {@link Location#getLineNumber() }
     */
    public int getLineNumber() {
        return lineNumber;
    }
    
   
    /**
     * Creates a location.
     *
     * @param line Line number in the file.
     * @param columnNumber Number in that line of the column
     * @param ref reference to the element that holds the value that caused the exception.
     * @param attributes Attributes that may contain valuable data
     *
     */
    public DocumentLocation(int line,int columnNumber,ElementReference ref,Attributes attributes) {
        
        lineNumber=line;
        this.columnNumber=columnNumber;
        if(ref != null) {
            elementRef=ref;
        }
        else {
            elementRef=SimpleElementReference.makeReference("","");
        }
        this.attributes=attributes;
    }

    /**
     * Creates a location.
     *
     * @param line Line number in the file.
     * @param columnNumber Number in that line of the column
     * @param tagName name of the tag that holds the value that caused the exception.
     * @param attributes Attributes that may contain valuable data
     *
     */
    public DocumentLocation(int line,int columnNumber,String tagName,Attributes attributes) {        
        lineNumber=line;
        this.columnNumber=columnNumber;
        elementRef=SimpleElementReference.makeReference("",tagName);
        this.attributes=attributes;
    }
    
    /**
     * Creates a location.
     *
     * @param line Line number in the file.
     * @param columnNumber Number in that line of the column
     * @param tagName name of the tag that holds the value that caused the exception.
     *
     */
    public DocumentLocation(int line,int columnNumber,String tagName) {        
        this(line,columnNumber,tagName,null);
    }
    
    /**
     * Creates a location based on information contained in a supplied
     * <code>SAXParseException</code>.
     * 
     * @param saxParseEx The exception to get location info from
     * @param elementRef The ElementReference where the error occurred
     */
    public DocumentLocation(SAXParseException saxParseEx,ElementReference elementRef) {
        this(saxParseEx.getLineNumber(),saxParseEx.getColumnNumber(),elementRef,null);
    }
    
    /**
     * @see Location#getTagName()
     */
    public String getTagName() {
        return elementRef.getXPath();
    }
    
    /**
     * @see DocumentLocation#getAttributes()
     */
    public Attributes getAttributes() {
        return attributes;
    }
}
