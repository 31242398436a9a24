package jalsaRia.output;

import java.util.List;

import org.jdom.Namespace;

/**
 * Instances of this interface contain methods for generating parts of the ER
 * XML document.
 */
public interface ResponseElementGenerator {
    /** Default xsi name space. */    
    public static final Namespace NAMESPACE_XSI = Namespace.getNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");

    /**
     * Generate elements to be inserted into an ER    XML document.
     *
     * @param comments a JDOMGeneratorList containing Comment output
     *        elements.  If an object implementing this interface has no need
     *        for comment output elements, it can ignore this list.
     * @param errorList a JDOM list of Error output elements.
     *        If an object implementing this interface has no need for error
     *        output elements, it can ignore this list.
     * @param params additional parameters.
     *
     * @return the list of elements generated.
     */
    public List generateResponse(List comments, List errorList, JalsaRiaParams params);
}
