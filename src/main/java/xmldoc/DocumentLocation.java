package xmldoc;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

import processingError.Location;
import processingError.SimpleLocation;

/**
 * This class indicates a location in the document.
 *
 */

public class DocumentLocation extends SimpleLocation {
    private ElementReference elementRef;
    
   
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
        // The tag name passed up is null because getTagName is overridden to read the element
        // reference.
        super(line,columnNumber,null,attributes);
        if(ref != null) {
            elementRef=ref;
        }
        else {
            // A null reference is replaced by one with an empty namespace and path, so getTagName
            // never dereferences null and returns "".
            elementRef=SimpleElementReference.makeReference("","");
        }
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
        // tagName must not be null; prefix stripping in makeReference calls indexOf on it.
        this(line,columnNumber,SimpleElementReference.makeReference("",tagName),attributes);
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
        // SAXParseException reports -1 for a line or column it does not know, and that value is
        // passed on unchanged.
        this(saxParseEx.getLineNumber(),saxParseEx.getColumnNumber(),elementRef,null);
    }
    
    /**
     * @see Location#getTagName()
     */
    public String getTagName() {
        // Returns the prefix-stripped path, not the raw tag name given to the constructor.
        return elementRef.getXPath();
    }
}
