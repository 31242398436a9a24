package xmldoc;

import xmldoc.sax.XPathLocator;

/**
 * This interface defines all document event receivers in the system.
 */
public interface DocumentEventReceiver {

    /**
     * This method is called at the start of parsing a new namespace.
     */
    public void startNamespace(String namespacePrefix);

    /**
     * This method is called at the end of parsing a namespace.
     */
    public void endNamespace(String namespaceURI);

    /**
     * This method is called at the start of parsing a new element.
     *
     * @param elementRef a reference to the XML definition of the element (to assist with mapping to business data and retrieving additional schema data)
     * @param attributes a list of the attributes associated with this element
     */
    public void startElement(ElementReference elementRef, Attribute[] attributes);

    /**
     * This method is called at the end of the parse of an element.
     *
     * @param elementRef a reference to the XML definition of the element (to assist with mapping to business data and retrieving additional schema data)
     */
    public void endElement(ElementReference elementRef);

    /**
     * This method is called whenever the text associated with an element is encountered during the parse.
     *
     * @param elementRef a reference to the XML definition of the element (to assist with mapping to business data and retrieving additional schema data)
     * @param chars a full or partial list of characters associated with the element
     * @param offset the start position in the character array
     * @param length the number of characters to read from the local array
     */
    public void elementText(ElementReference elementRef, char[] chars, int offset, int length);

    /**
     * This method is called at the end of parsing a document.
     */
    public void endDocument();

    /**
     * The <code>XPathLocator</code> method
     * can be used to obtain the current XPath location when using the content handler receiving events from a
     * {@link javax.xml.parsers.SAXParser} instance.
     * 
     * @param xPathLocator the XPathLocator (that provides access to the XPath of the current context)
     */
    public void setXPathLocator(XPathLocator xPathLocator);
    
    /**
     * Handles an error raised while processing the document.
     * 
     * @param error the document error
     * @return the receiver's result of handling the error
     */
    public boolean handleError(DocumentError error);
}
