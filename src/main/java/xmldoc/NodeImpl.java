package xmldoc;

/**
 * Base implementation of an XML node: a qualified name and a value.
 */
public abstract class NodeImpl implements Node {
    private String qname;
    private String value;

    public NodeImpl(String qname,String value) {
        this.qname=qname;
        this.value=value;
    }

    /**
     * @return the name of the node without any namespace prefix
     */
    public String getLocalName() {
        return qname.substring(qname.indexOf(':')+1);
    }

    public String getValue() {
        return value;
    }
}
