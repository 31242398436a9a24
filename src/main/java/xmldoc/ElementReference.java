package xmldoc;

import java.io.Serializable;

/**
 * This interface defines a reference to an element in an XML document. Each
 * element is uniquely defined using the XPath location within the document and
 * and the namespace URI associated with the element.
 *
 */
public interface ElementReference extends Serializable {
    
    /**
     * The xpath is the unique identifier within a given namespace URI 
     * of an element in a document.
     *
     * @return the xpath of the element
     */
    public String getXPath();

    
    /**
     * The <code>getNamespaceURL()</code> method provides the namespace URI of the element.
     * 
     * @return the namespace URI of the element
     */
    public String getNamespaceURL();
    
}
