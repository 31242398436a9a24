package xmldoc;

/**
 * This helper class provides access to <code>Attribute[]</code> instances in a consistent
 * way.
 */
public final class AttributeHelper {
    
    /**
     * Utility method that will extract the value of an attribute from a namespace free
     * attribute array.
     * 
     * @param attributes - the attributes 
     * @param localName - the attribute name
     * 
     * @return the attribute value or null if not present
     */
    public static String getAttributeValue(Attribute[] attributes,String localName) {
        Attribute attribute = getAttribute(attributes,localName);
        
        // Null means either no such attribute or an attribute whose value is null; callers cannot
        // tell these apart.
        return attribute != null ? attribute.getValue() : null;
    }
    
    /**
     * Utility method that will extract an attribute from a namespace free
     * attribute array.
     * 
     * @param attributes - the attributes 
     * @param localName - the attribute name
     * 
     * @return the attribute or null if not present
     */
    public static Attribute getAttribute(Attribute[] attributes,String localName) {
        
        // check each element to find the name
        for(int i=0;i<attributes.length;i++) {
            Attribute attribute = attributes[i];
            // Matches on the local name only, case-sensitively, and the first match wins, so later
            // duplicates are never returned. A null array, or a null entry, throws
            // NullPointerException.
            if (attribute.getLocalName().equals(localName))
                return attribute;
        }
        
        // none found
        return null;
    }
    
    // private constructor so that you cannot instantiate instances
    private AttributeHelper() {}

}
