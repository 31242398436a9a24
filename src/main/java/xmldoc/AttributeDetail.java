package xmldoc;

/**
 * This class represents an XML attribute from a schema definition document
 */
public class AttributeDetail extends NodeImpl implements Attribute {

    
    public AttributeDetail(String qname,String value) {
        super(qname,value);
    }

    /**
     * Always returns null, because an attribute holds no attributes of its own.
     */
    public String getAttributeValue(String attributeLocalName) {
        // sub-attributes never have child attributes
        return null;
    }
    

}
