package jalsaRia.output;

import jalsaRia.output.error.JalsaRiaError;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.jdom.Comment;
import org.jdom.Element;

/**
 * Provides a facade over a {@link java.util.List} of
 * {@link jalsaRia.output.error.JalsaRiaError} objects converting them to JDOM
 * Element objects as items from the list are requested. <p/>
 * <p/>
 * This List implementation is read-only. <p/>
 * The wrapped list is presumed to contain
 * {@link jalsaRia.output.error.JalsaRiaError} objects, however this is not
 * checked by the methods of the JDOMGeneratorList class.<p/>
 * No effort has been taken to protect against concurrent modification. <p/>
 */
public class JDOMGeneratorList implements List  {
    /**
     * Held by reference. Index access reads from it directly and clear() empties it.
     */
    private List wrappedList;
    /**
     * The empty default puts the generated elements in no namespace.
     */
    private String namespaceURL = "";
    private JalsaRiaParams params;

    /**
     * Creates a new JDOMGeneratorList with an empty namespace. <p/>
     * This class should only be used to wrap a List containing JalsaRiaError
     * objects.
     *
     * @param toBeWrapped the List to be wrapped.
     * @param params the user provided parameters.
     */
    public JDOMGeneratorList(List toBeWrapped, JalsaRiaParams params) {
        wrappedList = toBeWrapped;
        this.params = params;
    }

    /**
     * Creates a new JDOMGeneratorList with the specified namespace. <p/>
     * This class should only be used to wrap a List containing JalsaRiaError
     * objects.
     *
     * @param toBeWrapped the List to be wrapped.
     * @param namespace the namespace to be used by the JDOM Elements created by
     *                  the object.
     * @param params the user provided parameters.
     */
    public JDOMGeneratorList(List toBeWrapped, String namespace, JalsaRiaParams params) {
        wrappedList = toBeWrapped;
        namespaceURL = namespace;
        this.params = params;
    }


    /**
     * One more than the wrapped list because index 0 is the generated MessageCount; wrapped error
     * i sits at index i + 1. Example: 3 errors give a size of 4.
     */
    public int size() {
        return wrappedList.size() + 1;
    }


    /**
     * Every call builds new elements, so calling get(i) twice returns two distinct objects. An
     * index outside 0..size()-1 reaches the wrapped list as index - 1 and fails there.
     */
    public Object get(int index) {
        if (index == 0) {
            Element counterElem = new Element("MessageCount", namespaceURL);
            int size = wrappedList.size();
            // A positive maxErrorsToReport caps the reported count; zero or less means no cap.
            // Example: 12 errors with a max of 10 report "10", while size() still returns 13.
            if (params.getMaxErrorsToReport() > 0 && (size > params.getMaxErrorsToReport())) {
                size = params.getMaxErrorsToReport();
            }
            counterElem.setText(Integer.toString(size));
            return counterElem;
        }
        // The cast assumes JalsaRiaError; any other object throws ClassCastException here.
        JalsaRiaError innerError = (JalsaRiaError) wrappedList.get(index - 1);
        return buildJDOMTree(innerError);
    }


    /**
     * This method performs the conversion from {@link jalsaRia.output.error.JalsaRiaError}
     * to JDOM.
     *
     * @param innerError the JalsaRiaError to be converted.
     *
     * @return the JDOM Element.
     */
    private Element buildJDOMTree(JalsaRiaError innerError) {
        // Child order: extra-detail comments, RaisedBy, Number, Type, Text, Location.
        Element errorOutputElement = new Element("Error", namespaceURL);

        // Each extra-detail entry must be a String and becomes an XML comment ahead of the other
        // children. A null list adds none.
        if (params.getOutputExtraDetails()) {
            List comments = innerError.generateExtraDetailMessages();
            if (comments != null) {
                Iterator it = comments.iterator();
                while (it.hasNext()) {
                    Comment aComment = new Comment((String)it.next());
                    errorOutputElement.addContent(aComment);
                }
            }
        }
        addRaisedBy(errorOutputElement);
        addNumber(innerError, errorOutputElement);
        addType(innerError, errorOutputElement);
        addText(innerError, errorOutputElement);
        addLocation(innerError, errorOutputElement);
        return errorOutputElement;
    }

    /**
     * Add an error locator element to the error report.
     *
     * @param element the error to take the locator from
     *
     * @param rootElement the error element to add to
     */
    private void addLocation(JalsaRiaError element, Element rootElement) {
        Element locationElement = new Element("Location", namespaceURL);
        locationElement.addContent(element.getLocator());
        rootElement.addContent(locationElement);
    }

    /**
     * Add an error message text element to the error report.
     *
     * @param element the error to take the message text from
     *
     * @param rootElement the error element to add to
     */
    private void addText(JalsaRiaError element, Element rootElement) {
        Element textElement = new Element("Text", namespaceURL);
        textElement.addContent(element.getMessageText()); 
        rootElement.addContent(textElement);
    }

    /**
     * Add an error message type element to the error report.
     *
     * @param element the error to take the type from
     *
     * @param rootElement the error element to add to
     */
    private void addType(JalsaRiaError element, Element rootElement) {
        Element typeElement = new Element("Type", namespaceURL);
        typeElement.addContent(element.getErrorType().toString()); 
        rootElement.addContent(typeElement);
    }

    /**
     * Add an error message number element to the error report.
     *
     * @param element the error to take the code from
     *
     * @param rootElement the error element to add to
     */
    private void addNumber(JalsaRiaError element, Element rootElement) {
        Element numberElement = new Element("Number", namespaceURL);
        numberElement.addContent(element.getCode()); 
        rootElement.addContent(numberElement);
    }

    /**
     * Add raised by. Use this specific error message tag
     *
     * @param rootElement root element
     */
    private void addRaisedBy(Element rootElement) {
        Element raisedByElement = new Element("RaisedBy", namespaceURL);
        raisedByElement.addContent(getRaisedBy());
        rootElement.addContent(raisedByElement);
    }


    /**
     * Gets the raisedBy which identifies the origin of the error messages.
     *
     * @return raisedBy
     */
    public String getRaisedBy() {
        // Read from params on every call, not cached.
        return params.getRaisedBy();
    }


    public void clear() {
        wrappedList.clear();
    }


    /**
     * This operation is not currently implemented.
     *
     * @return never.
     *
     * @throws UnsupportedOperationException
     */
    public Iterator iterator() {
        // There is no iterator, so the list can only be read by index with size() and get(int).
        throw new UnsupportedOperationException("implement me!");
    }


    /**
     * This operation is not currently implemented.
     *
     * @param start index.
     * @param end index.
     *
     * @return never.
     *
     * @throws UnsupportedOperationException
     */
    public List subList(int start, int end) {
        throw new UnsupportedOperationException("implement me!");
    }


    /**
     * This operation is not currently implemented.
     *
     * @return never.
     *
     * @throws UnsupportedOperationException
     */
    public ListIterator listIterator() {
        throw new UnsupportedOperationException("implement me!");
    }


    /**
     * This operation is not currently implemented.
     *
     * @param index the index to begin at.
     *
     * @return never.
     *
     * @throws UnsupportedOperationException
     */
    public ListIterator listIterator(int index) {
        throw new UnsupportedOperationException("implement me!");
    }


    /**
     * Add operation is not supported.
     *
     * @param o dummy parameter.
     *
     * @return never.
     *
     * @throws UnsupportedOperationException
     */
    public boolean add(Object o) {
        throw new UnsupportedOperationException("Read-only list. Cannot add items.");
    }


    /**
     * Add-all operation is not supported.
     *
     * @param c dummy parameter.
     *
     * @return never.
     *
     * @throws UnsupportedOperationException
     */
    public boolean addAll(Collection c) {
        throw new UnsupportedOperationException("Read-only list. Cannot add items.");
    }


    /**
     * Add-all operation is not supported.
     *
     * @param index dummy parameter.
     * @param c dummy parameter.
     *
     * @return never.
     *
     * @throws UnsupportedOperationException
     */
    public boolean addAll(int index, Collection c) {
        throw new UnsupportedOperationException("Read-only list. Cannot add items.");
    }


    public boolean isEmpty() {
        return wrappedList.isEmpty();
    }


    public Object[] toArray() {
        return wrappedList.toArray();
    }


    /**
     * Set operation is not supported.
     *
     * @param index dummy parameter.
     * @param element dummy parameter.
     *
     * @return never.
     *
     * @throws UnsupportedOperationException
     */
    public Object set(int index, Object element) {
        throw new UnsupportedOperationException("Read-only list. Cannot set items.");
    }


    /**
     * Add operation is not supported.
     *
     * @param index dummy parameter.
     * @param element dummy parameter.
     *
     * @throws UnsupportedOperationException
     */
    public void add(int index, Object element) {
        throw new UnsupportedOperationException("Read-only list. Cannot add items.");
    }


    /**
     * Remove operation is not supported.
     *
     * @param index dummy parameter.
     *
     * @return never.
     *
     * @throws UnsupportedOperationException
     */
    public Object remove(int index) {
        throw new UnsupportedOperationException("Read-only list. Cannot remove items.");
    }


    /**
     * Elements are built fresh by get and never stored, so no lookup here finds anything.
     */
    public int indexOf(Object o) {
        return -1;
    }


    public int lastIndexOf(Object o) {
        return -1;
    }


    public boolean contains(Object o) {
        return false;
    }


    /**
     * Removal by value and the bulk methods below never change the list and always return false.
     */
    public boolean remove(Object o) {
        return false;
    }


    public boolean containsAll(Collection c) {
        return false;
    }


    public boolean removeAll(Collection c) {
        return false;
    }


    public boolean retainAll(Collection c) {
        return false;
    }


    public Object[] toArray(Object[] a) {
        return wrappedList.toArray(a);
    }
}
