/*
 * Turns SAX callbacks into calls on a DocumentEventReceiver, keeping for each namespace a stack of
 * slash-joined element paths so each element is reported as namespace plus path. An
 * XPathLocationStack is pushed and popped in step with those stacks and is shared with the
 * receiver. Parse errors of any severity go through a pluggable decoder into an error collector
 * unless the receiver claims them. Calling interrupt makes the next content callback throw
 * TerminateParse.
 */
package xmldoc.sax;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

import processingError.ProcessingErrorCollector;
import processingError.SimpleErrorCollector;

import xmldoc.Attribute;
import xmldoc.AttributeDetail;
import xmldoc.DocumentError;
import xmldoc.DocumentEventReceiver;
import xmldoc.DocumentLocation;
import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;

public class DocumentHandler extends DefaultHandler
{
    private ProcessingErrorCollector errorCollector;
    private EntityResolver entityResolver;
    /**
     * Maps a namespace URI to a Stack of path strings; each stack is seeded with "", so an empty
     * top means no element of that namespace is open.
     */
    private Map currentElementStacks = new HashMap();
    /**
     * URIs of all open elements in document order, used to find the parent's namespace when an
     * element closes.
     */
    private Stack elementNamespaces = new Stack();
    /**
     * Reference of the innermost open element, also used for text and for errors.
     */
    private ElementReference currentElementRef = SimpleElementReference.makeReference("", "");
    private SAXExceptionDecoder exceptionDecoder = new NullSAXExceptionDecoder();
    private boolean interrupted = false;
    private final DocumentEventReceiver docEventReceiver;
    private final XPathLocationStack xPathLocator = new XPathLocationStack();

    public DocumentHandler ( DocumentEventReceiver docEventReceiver)
    {
        this.docEventReceiver = docEventReceiver;
        // Hands over the live locator so the receiver can ask for the current XPath during any
        // callback.
        this.docEventReceiver.setXPathLocator(xPathLocator);
    }

    public ProcessingErrorCollector getErrorCollector() {
        if (errorCollector == null) {
            errorCollector = new SimpleErrorCollector();
        }
        return errorCollector;
    }

    /**
     * Only sets a flag; the parse stops at the next start, end, characters or endDocument
     * callback, never inside error callbacks.
     */
    public void interrupt() {
        this.interrupted = true;
    }

    private final void checkTerminated() {
        if (interrupted) {
            throw new TerminateParse();
        }
    }

    public void startDocument() throws SAXException
    {
        checkTerminated();
        if (errorCollector == null) {
            this.errorCollector = new SimpleErrorCollector();
        }
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
    {
        checkTerminated();
        xPathLocator.push(uri, qName);
        elementNamespaces.push(uri);
        String currentElement = getCurrentElement(uri);
        // An empty top means this is the outermost open element of its namespace, such as the
        // first namespace-B element inside namespace-A ones.
        if ("".equals(currentElement)) {
            docEventReceiver.startNamespace(uri);
        }
        // Root "a" gives "/a" and its child "b" gives "/a/b"; a namespace-B element "c" nested
        // inside them starts its own path at "/c".
        getCurrentElementStack(uri).push(currentElement + "/" + qName);
        currentElementRef = SimpleElementReference.makeReference (uri, getCurrentElement (uri) );
        Attribute[] attributeDetails = setupAttributes (attributes);
        docEventReceiver.startElement ( currentElementRef, attributeDetails);
    }

    public void endElement(String uri, String localName, String qName) throws SAXException {
        checkTerminated();
        // currentElementRef still names this element, because each child's endElement has already
        // reset it to this element.
        docEventReceiver.endElement (currentElementRef);
        getCurrentElementStack(uri).pop();
        String currentElement = getCurrentElement(uri);
        if ("".equals(currentElement)) {
            docEventReceiver.endNamespace(uri);
        }
        // the parent element may be in another namespace
        elementNamespaces.pop();
        // When the root closes no URI is left, so its own URI is used and the reference falls back
        // to that namespace's "" path.
        String parentUri = elementNamespaces.isEmpty() ? uri : (String) elementNamespaces.peek();
        currentElementRef = SimpleElementReference.makeReference (parentUri, getCurrentElement(parentUri) );
        xPathLocator.pop();
    }

    /**
     * Keeps only each attribute's local name and value; its namespace URI and qualified name are
     * not passed on.
     */
    private Attribute[] setupAttributes (Attributes attributes) {
        Attribute[] details = new Attribute[attributes.getLength()];
        for (int i=0; i<details.length; i++) {
            details[i] = new AttributeDetail(attributes.getLocalName(i), attributes.getValue(i));
        }
        return details;
    }

    private String getCurrentElement (String namespace) {
        String currentElement = "";
        if ( !getCurrentElementStack(namespace).isEmpty()) {
            currentElement = (String)getCurrentElementStack(namespace).peek();
        }
        return currentElement;
    }

    private Stack getCurrentElementStack(String namespace) {
        Stack stack = (Stack) currentElementStacks.get(namespace);
        if ( stack == null) {
            stack = new Stack();
            stack.push("");
            this.currentElementStacks.put(namespace, stack);
        }
        return stack;
    }

    public void characters(char[] chars, int start, int length) throws SAXException {
        checkTerminated();
        // Text that follows a closed child is reported against the parent, since the reference has
        // been reset to it.
        docEventReceiver.elementText(currentElementRef, chars, start, length);
    }

    public void endDocument() throws SAXException {
        checkTerminated();
        docEventReceiver.endDocument();
    }

    /**
     * Warnings and fatal errors take the same path as errors, and none of them throws here.
     */
    public void warning(SAXParseException e) throws SAXException {
        error(e);
    }

    public void error(SAXParseException e) throws SAXException {
        DocumentError documentError = getExceptionDecoder().decodeException(currentElementRef, e);
        // Location is rebuilt from the reference the decoder put on the error, which may differ
        // from currentElementRef.
        documentError.setLocation(new DocumentLocation(e, documentError.getElementReference() ));
        if ( this.xPathLocator != null) {
            documentError.setXPathLocation(xPathLocator.toXPathLocatorString());
        }
        documentError.setExtraInfo( getErrorCollector().getErrorExtraInfo());
        // Collected only when handleError returns false and the decoder's sub-code is not
        // "suppress".
        if ( !getDocEventReceiver().handleError(documentError) && !documentError.getSubCode().equals("suppress")) {
            getErrorCollector().addError(documentError);
        }
    }

    public void fatalError(SAXParseException e) throws SAXException {
        error(e);
    }

    public InputSource resolveEntity(String publicId, String systemId) throws SAXException
    {
        // Returning null leaves resolution to the parser's default; an IOException from the
        // resolver is rethrown wrapped in SAXException.
        InputSource source = null;
        try {
            if (this.entityResolver != null) {
                source = this.entityResolver.resolveEntity(publicId, systemId);
            }
        } catch (IOException e) {
            throw new SAXException(e);
        }
        return source;
    }

    public void setErrorCollector ( ProcessingErrorCollector errorCollector ) {
        this.errorCollector = errorCollector;
    }

    public DocumentEventReceiver getDocEventReceiver() {
        return docEventReceiver;
    }

    public EntityResolver getEntityResolver()
    {
        return entityResolver;
    }

    public void setEntityResolver(EntityResolver entityResolver)
    {
        this.entityResolver = entityResolver;
    }

    public void setExceptionDecoder (SAXExceptionDecoder exceptionDecoder) {
        this.exceptionDecoder = exceptionDecoder;
    }

    public SAXExceptionDecoder getExceptionDecoder () {
        return exceptionDecoder;
    }

    public XPathLocationStack getXPathLocator() {
        return xPathLocator;
    }
}
