package xmldoc;

import processingError.Location;
import processingError.ProcessingError;

/**
 * This interface defines all error event receivers in the system. A DocumentError describes errors relating to
 * a document being parsed or analysed by this system. It consists of one or more pieces of data known as
 * fields. A field is described in the xml file that causes an document error. A document error is expected to contain information about
 * that field so that the user of the application may be able to rectify the problem easily.
 * 
 * <br><br>
 * UNKNOWN - an error not detected as yet<br>
 * SUPPRESS - a special error which tells the document parsing logic to stop processing fields<br>
 * BLANK - a mandatory error which indicates that the field is present but empty.<br>
 * MANDATORY - a mandatory error whe the field is not present on the xml file<br>
 * FORMAT - a field format error<br>
 * INVALID - on or more of the field format aspects are invalid<br>
 * VALUE - the value of the field is  unacceptable to the underlying data. For example, a numeric range or format problem has occurred<br>
 * MINVALUE - the value of the field is not within the minimum value allowed.<br>
 * MAXVALUE - the value of the field is not within the maximum value allowed.<br>
 * ATTRIBUTE - the field is in fact an attribute on an element.<br>
 * <br>
 */
public interface DocumentError extends ProcessingError {
    
    /**
     * An constant for the unknown sub code of an error (indicating an error not detected as yet)
     */
    public static final String UNKNOWN = "unknown";

    /**
     * A constant for the suppress error type (telling the document parsing logic to stop processing fields).
     */
    public static final String SUPPRESS = "suppress";

    /**
     * A constant for a sub-code for errors relating to a tag body with nothing in it.
     */
    public static final String BLANK = "blank";

    /**
     * A constant for sub-codes relating to mandatory elements not being present in the body.
     */
    public static final String MANDATORY = "mandatory";

    /**
     * A constant for errors relating to the location of the formatting of an element
     * in a document.
     */
    public static final String FORMAT = "format";
    
    /**
     * A constant for invalid elements in a document.
     */
    public static final String INVALID = "invalid";

    /**
     * A constant for errors relating to the value an with element in a document.
     */
    public static final String VALUE = "value";
    
    /**
     * A constant for errors that suggest the data needs to be of a minimum value.
     */
    public static final String MINVALUE = "minvalue";
    
    /**
     * A constant for errors that suggest the data needs to be of a maximum value.
     */
    public static final String MAXVALUE = "maxvalue";
    
    /**
     * A constant for errors that suggest the element is actually an attribute
     */
    public static final String ATTRIBUTE = "attribute";
    
    /**
     * Gets the document element for the error.
     * 
     * @return the DocumentElement that raised this error.
     */
    public ElementReference getElementReference();

    /**
     * Get The location of the parser. If it is possible to set this,
     * that is.
     * 
     * @return The location of this document error.
     */
    public Location getLocation();
    
    
    /**
     * Sets extra information.
     * 
     * @param extraInfo the extra information relating to the error.
     */
    public void setExtraInfo(Object extraInfo);
    
    /**
     * Normally one of the constants above. UNKNOWN and SUPPRESS are not in DocumentErrorBean's
     * recognised sub-code set, so isDocumentErrorCode rejects them.
     */
    public void setSubCode(String subCode);
    
    /**
     * Lets the parser position be attached after the error has been created.
     */
    public void setLocation(Location location);
 
    /**
     * A plain string path kept alongside the element reference; it takes no part in
     * DocumentErrorBean equality or hashing.
     */
    public void setXPathLocation(String xPathLocation);
    
    /**
     * In DocumentErrorBean this message is also returned by getMessage and appended to toString,
     * so null leaves both without parser text.
     */
    public void setSAXErrorMessage(String saxErrorMessage);
}
