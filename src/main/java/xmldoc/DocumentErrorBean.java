package xmldoc;

import java.util.HashSet;
import java.util.Set;

import processingError.AbstractProcessingError;
import processingError.Location;

/**
 * A class that represents a document processing error. It has
 * the following attributes:
 * 
 * CODE - format, mandatory, blank, invalid
 */
public class DocumentErrorBean extends AbstractProcessingError implements
    DocumentError {

    // instance attributes
    private ElementReference elementReference;

    private Object underlyingError;

    /**
     * Starts as UNKNOWN until setSubCode is called, and UNKNOWN is not a recognised sub-code.
     */
    private String subCode = UNKNOWN;

    private Object extraInfo = null;

    private Object valueInError;
    
    private String saxErrorMessage;

    private String xPathLocation = null;

    // class attributes
    private static Set subCodeSet;
    
    public DocumentErrorBean(Location location) {
        super(location);
    }
    
    public String getXPathLocation() {
        return xPathLocation;
    }
    
    public void setXPathLocation(String xPathLocation) {
        this.xPathLocation = xPathLocation;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object object) {
        boolean isEqual=false;

        // Requires the exact same class, so a subclass instance never equals a DocumentErrorBean.
        // Only elementReference, subCode and extraInfo are compared; location, value, SAX message
        // and xpath are ignored.
        if(object!=null &&
           object.getClass()==this.getClass()) {

            DocumentErrorBean obj=(DocumentErrorBean)object;

            //null elementReference matches! but check extra info
            if((elementReference == null && obj.elementReference == null)
                    && subCode.equals(obj.subCode) && extraInfo == null
                    && obj.extraInfo == null) {
                // Errors without an element reference are equal only when the sub-codes match and
                // neither has extra info. With equal non-null extra info they fall to the else
                // branch and compare unequal, because it requires a reference.
                isEqual = true;
            }
            else {
                // or match this one.

                isEqual = (elementReference != null
                        && elementReference.equals(obj.elementReference)
                        && subCode != null && subCode.equals(obj.subCode));

                //still equal? check extra info
                if(isEqual) {
                    //check the extra information for error solution
                    if(extraInfo != null) {
                        isEqual = extraInfo.equals(obj.extraInfo);
                    }
                    else {
                        //extra info is null, this is fine as long as obj
                        //extra Info is also null. 
                        if(obj.extraInfo != null) {
                            isEqual = false;
                        }
                    }
                }
            }
        }

        return isEqual;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        StringBuffer hashKey=new StringBuffer();
        // Uses the same three fields as equals. A null reference, sub-code "blank" and null extra
        // info give the key "nullblanknull".
        hashKey.append("").append(elementReference).append(subCode).
                append(extraInfo);
        return hashKey.toString().hashCode();
    }

    /**
     * @return The document element being processed souring the error
     */
    public ElementReference getElementReference() {
        return elementReference;
    }

    /**
     * Gets the original error content.
     * 
     * @return the original error content
     */
    public Object getOriginalError() {
        return underlyingError;
    }

    /**
     * Sets the document element for this error.
     * 
     * @param elementReference the document element for this error.
     */
    public void setElementReference(ElementReference elementReference) {
        this.elementReference = elementReference;
    }

    /**
     * Sets the underlying error for reprocessing (if required).
     * 
     * @param underlyingError the underlying error object
     */
    public void setUnderlyingError(Object underlyingError) {
        this.underlyingError = underlyingError;
    }

    /**
     * @param subCode The code of the clause that caused the error
     */
    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }
    
    /**
     * @see DocumentError#getErrorCode()
     */
    public String getErrorCode() {
        // The error code is the sub-code, so it reads "unknown" until one is set.
        return getSubCode();
    }

    /**
     * @return  The object used to understand this error
     */
    public Object getExtraInfo() {
        return extraInfo;
    }

    /**
     * @param extraInfo The object that is able to help with this error
     */
    public void setExtraInfo(Object extraInfo) {
        this.extraInfo = extraInfo;
    }


    /**
     * @return the tag name built for this error
     */
    public String getRuleName() {
        return buildTagName();
    }

    /**
     * Gets the value of the tag that is in error.
     * 
     * @return the value of the tag that is in error.
     */
    public Object getValueInError() {
        return valueInError;
    }

    /**
     * Sets the value of the tag that is in error.
     * 
     * @param valueInError the value of the tag that is in error.
     */
    public void setValueInError(Object valueInError) {
        this.valueInError = valueInError;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        String baseMessage = "DocumentError:"+super.toString();
        String saxErrorMessage = getSAXErrorMessage();
        if(saxErrorMessage!= null) {
            // Example: super text X with SAX message M gives "DocumentError:X (M)".
            baseMessage+=" ("+saxErrorMessage+")";
        }
        return baseMessage;
    }
    
    public String getSubCode() {
        return subCode;
    }
    
    /**
     * @return The error message generated from SAX (if any)
     */
    public String  getSAXErrorMessage() {
        return saxErrorMessage;
    }
    
    /**
     * @see processingError.AbstractProcessingError#getMessage()
     */
    public String getMessage() {
        // Null when no SAX message was set.
        return getSAXErrorMessage();
    }
    
    /**
     * Sets the SAX error message for this error if present.
     * 
     * @param saxErrorMessage the error message from the parser
     */
    public void setSAXErrorMessage(String saxErrorMessage) {
        this.saxErrorMessage = saxErrorMessage;
    }

    /**
     * Gets a list of all the document error sub-codes.
     *
     * @return the set of error sub-codes
     */
    public static Set getDocumentErrorSubCodes() {

        //DOUBLE LOCKING PROBLEM !!
        if (subCodeSet == null) {
            
            synchronized (DocumentErrorBean.class) {
                if (subCodeSet == null) {
                    // The set is filled in a local variable first, so the field is only ever
                    // assigned a complete set. UNKNOWN and SUPPRESS are left out on purpose.
                    Set codes = new HashSet();
                    // add each one to the map
                    codes.add(ATTRIBUTE);
                    codes.add(BLANK);
                    codes.add(FORMAT);
                    codes.add(INVALID);
                    codes.add(MANDATORY);
                    codes.add(MAXVALUE);
                    codes.add(MINVALUE);
                    codes.add(VALUE);
                    subCodeSet = codes;
                }
            }
        }
        
        // Every caller gets this one shared, modifiable set; adding to it changes what
        // isDocumentErrorCode accepts.
        return subCodeSet;
    }

    /**
     * Checks if the given error code is a valid document error with a recognised sub-code.
     *
     * @param errorCode the sub-code to be checked
     */
    public static boolean isDocumentErrorCode(String errorCode) {

        // Null and any string not in the set give false.
        return getDocumentErrorSubCodes().contains(errorCode);
        
    }

}
