/*
 * Tracks the open element path as a list of frames and renders it as an indexed XPath such as
 * "/a[1]/b[2]". Each push asks the parent frame for the child's ordinal among same-named siblings,
 * so pushes and pops must pair with element starts and ends.
 */
package xmldoc.sax;

import java.util.EmptyStackException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

import xmldoc.NamespacePrefixMapper;

public class XPathLocationStack implements XPathLocator
{
    private LinkedList locationStack      = new LinkedList();
    /**
     * Prefixes names in namespaces it knows; set null, or a mapper that returns null, to keep bare
     * names.
     */
    private NamespacePrefixMapper namespacePrefixMapper = new SimpleNamespacePrefixMapper();
    public XPathLocationStack()
    {
    }

    public String toXPathLocatorString()
    {
        String result = "";
        String elementName;
        for ( Iterator iter = locationStack.iterator(); iter.hasNext(); ) {
            XPathLocationStackFrame frame = (XPathLocationStackFrame)iter.next();
            elementName = frame.getElementName();
            String namespace = frame.getNamespace();
            if ( namespace != null && namespacePrefixMapper != null && namespacePrefixMapper.map(namespace) != null) {
                elementName = namespacePrefixMapper.map(namespace) + ":" + elementName;
            }
            result += "/" + elementName + "[" + frame.getElementIndex() + "]";
        }
        return result;
    }

    public void push(String elementName)
    {
        push (null, elementName);
    }

    public void pop()
    {
        try {
            // Popping an empty stack raises EmptyStackException, like java.util.Stack.
            locationStack.removeLast();
        }
        catch (NoSuchElementException e) {
            throw new EmptyStackException();
        }
    }

    public void push(String namespace, String elementName)
    {
        // A root frame has no parent to count it, so it is always index 1.
        if ( locationStack.isEmpty() ) {
            locationStack.addLast( new XPathLocationStackFrame(namespace, elementName,1));
        } else {
            XPathLocationStackFrame last = (XPathLocationStackFrame)locationStack.getLast();
            // If a child "b" was pushed and popped, the next "b" under the same parent gets index
            // 2.
            locationStack.addLast ( new XPathLocationStackFrame(namespace, elementName, last.countChild(elementName)) );
        }
    }

    public NamespacePrefixMapper getNamespacePrefixMapper()
    {
        return namespacePrefixMapper;
    }

    public void setNamespacePrefixMapper(NamespacePrefixMapper namespacePrefixMapper) {
        this.namespacePrefixMapper = namespacePrefixMapper;
    }
}
