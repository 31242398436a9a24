package xmldoc;

import java.util.HashMap;
import java.util.Map;

/**
 * The enumeration of different event types that are triggered by parsing a document.
 */
public class DocumentEventType {
    
    // the different event type strings
    private static final String START_ELEMENT_STRING = "startElement";
    private static final String END_ELEMENT_STRING = "endElement";
    private static final String ELEMENT_TEXT_STRING = "elementText";
    private static final String START_DOCUMENT_STRING = "startDocument";
    private static final String END_DOCUMENT_STRING = "endDocument";
    private static final String DOCUMENT_ERROR_STRING = "documentError";
    
    // the instances of this type, which form an enumeration
    public static final DocumentEventType startElement = new DocumentEventType(START_ELEMENT_STRING);
    public static final DocumentEventType endElement = new DocumentEventType(END_ELEMENT_STRING);
    public static final DocumentEventType elementText = new DocumentEventType(ELEMENT_TEXT_STRING);
    public static final DocumentEventType startDocument = new DocumentEventType(START_DOCUMENT_STRING);
    public static final DocumentEventType endDocument = new DocumentEventType(END_DOCUMENT_STRING);
    public static final DocumentEventType documentError = new DocumentEventType(DOCUMENT_ERROR_STRING);

    /**
     * Exactly six instances exist because the constructor is private, so types can be compared
     * with ==.
     */
    private String typeString;
    
    // define an internal collection of all the enumerated types and their string values
    private static final Map typeMap = new HashMap();
    
    static {
        // The constants above must be declared before this block, since static initialisers run in
        // source order; otherwise toString would be called on null. A new constant also needs an
        // entry here, or fromString rejects it.
        typeMap.put(startElement.toString(),startElement);
        typeMap.put(endElement.toString(),endElement);
        typeMap.put(elementText.toString(),elementText);
        typeMap.put(startDocument.toString(),startDocument);
        typeMap.put(endDocument.toString(),endDocument);
        typeMap.put(documentError.toString(),documentError);
    }

    // a private constructor to avoid creating instances
    private DocumentEventType(String typeString) {
        this.typeString = typeString;
    }
    
    public String toString() {
        return typeString;
    }
    
    /**
     * Gets the <code>DocumentEventType</code> for the given type name.
     * 
     * @param typeName the string representation of the event type
     */
    public static DocumentEventType fromString(String typeName) {
        
        // A null name finds no entry and so also throws the exception below.
        DocumentEventType type = (DocumentEventType)typeMap.get(typeName);
        
        if (type == null)
            throw new IllegalArgumentException("Document event type '"+typeName+"' not supported");
        else
            return type;
    }

}
