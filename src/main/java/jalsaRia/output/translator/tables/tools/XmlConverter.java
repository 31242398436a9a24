package jalsaRia.output.translator.tables.tools;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.xpath.XPath;

/**
 * A tool which reads an xml file and sets values of particular xpaths.
 */
final public class XmlConverter {
    
    /**
     * Namespace bound to the eoy prefix in every query. Change it with setEOYNameSpace before
     * querying documents that use another EOY namespace.
     */
    String eoyNameSpace = "http://www.bravavia.gov.uk/taxation/EOY/06-07/1";
    
    /**
     * Detaches only the first match. Nothing happens when there is no match.
     */
    public void removeElement(final Document document, final String path) throws JDOMException {
        Element element = this.getElement(document, path);
        if (element != null) {
            element.detach();
        }
    }
    
    /**
     * Replaces all content, child elements included, with one text node.
     */
    public void setElementText(final Element element, final String text) {
        element.removeContent();
        element.addContent(text);
    }
    
    /**
     * Renames every match. Only the local name changes; the namespace stays.
     */
    public void setElementName(final String pathToElement, final String name, final Document document)
        throws JDOMException
    {
        Element[] elements = this.getElements(document, pathToElement);
        for (int i = 0; i < elements.length; i++) {
            elements[i].setName(name);
        }
    }
    
    public void setEOYNameSpace(final String namespace) {
        eoyNameSpace = namespace;
    }
    
    /**
     * @param document The dom
     * @param elementPath The path to the element
     * @return the element. 
     * @throws JDOMException
     */
    public Element getElement(final Document document,
            final String elementPath) throws JDOMException {
        
        // The ir and eoy prefixes are fixed, so paths must use them. An unprefixed step matches
        // only elements in no namespace.
        Namespace nsIrEnvelopePath = Namespace.getNamespace("ir",
                "http://www.bravavia.gov.uk/CM/envelope");
        
        Namespace nsEoYEnvelopePath = Namespace.getNamespace("eoy",
                eoyNameSpace);
        
        XPath pathExpression = XPath.newInstance(elementPath);
        pathExpression.addNamespace(nsIrEnvelopePath);
        pathExpression.addNamespace(nsEoYEnvelopePath);
        
        // First match in document order, or null. A match that is not an Element throws
        // ClassCastException.
        return (Element) pathExpression.selectSingleNode(document);
    }
    
    /**
     * @param document The dom
     * @param elementPath The path to the elements
     * @return the elements. 
     * @throws JDOMException
     */
    public Element[] getElements(final Document document,
            final String elementPath) throws JDOMException {
        
        Namespace nsIrEnvelopePath = Namespace.getNamespace("ir",
                "http://www.bravavia.gov.uk/CM/envelope");
        
        Namespace nsEoYEnvelopePath = Namespace.getNamespace("eoy",
                eoyNameSpace);
        
        XPath pathExpression = XPath.newInstance(elementPath);
        pathExpression.addNamespace(nsIrEnvelopePath);
        pathExpression.addNamespace(nsEoYEnvelopePath);
        List results = pathExpression.selectNodes(document);
        Element[] elements = new Element[results.size()];
        results.toArray(elements);
        // Empty array when nothing matches.
        return elements;
    }
    
    /**
     * Always decodes as UTF-8, whatever the XML declaration says. Returns null when the file
     * cannot be read, after printing the stack trace.
     */
    public final String readFile(File file) {

        String data = null;

        try {
            FileInputStream is = new FileInputStream(file);
            try {
                Reader reader = new InputStreamReader(is, "UTF-8");
                CharArrayWriter writer = new CharArrayWriter();
                int chr;
                while ((chr = reader.read()) != -1) {
                    writer.write(chr);
                }
                data = writer.toString();
            } finally {
                // Closing the stream also frees the reader wrapped around it.
                is.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;

    }
    
    /**
     * Set the text of an element.
     * 
     * @param elementPath Path of the element
     * @param elementValue The new text for the element
     * @param document The dom
     * @throws JDOMException
     */
    public void setElementText(final String elementPath,
            final String elementValue, final Document document)
            throws JDOMException {
        // No match leaves the document unchanged.
        Element element = this.getElement(document, elementPath);
        if (element != null){
            this.setElementText(element, elementValue);
        }
    }
    
    /**
     * Create a new element after the another element
     * @param document The document
     * @param elementName Name of the new element
     * @param previousElement The path to the element that will be before the new element
     * @throws JDOMException If there's a problem with the xpath
     */
    public void createElementAfterElement(final Document document, final String elementName, final String previousElement) 
        throws JDOMException
    {      
        // The new empty element takes the parent's namespace, not the previous element's, and is
        // placed directly after it. No match does nothing.
        Element prevElement = this.getElement(document, previousElement);
        if (prevElement != null) {
            Element parent = prevElement.getParentElement();
            Element element = new Element(elementName);  
            element.setNamespace(parent.getNamespace());
            
            parent.addContent(parent.indexOf(prevElement) + 1, element);
        }
    }

    /**
     * Null when no element matches. getText returns only the element's own text, not text inside
     * its children.
     */
    public String getElementText(Document document, String elementPath)
            throws JDOMException {
        String elementText = null;
        Element element = this.getElement(document, elementPath);
        if (element != null){
            elementText = element.getText();
        }
        return elementText;
    }
}
