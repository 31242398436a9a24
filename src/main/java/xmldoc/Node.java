package xmldoc;

/**
 * This class represents an XML node.
 */
public interface Node {
    
    public String getLocalName();
    
    public String getValue();
    
    /**
     * Null when absent; AttributeDetail always returns null.
     */
    public String getAttributeValue(String attributeLocalName);
    

}
