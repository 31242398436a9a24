package jalsaRia.output;

import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;

/**
 * Actual code to generate the HMRC Validation Response.
 */
public class JalsaRiaGenerator {

	/** The response generators executed to generate output. */
    private LinkedList generators = null;

    /** The response parameters that have been supplied. */
    private JalsaRiaParams responseParams;

    /**
     * Instantiates a new eric response generator.
     * 
     * @param responseParams Response parameters to use when generating.
     */
    public JalsaRiaGenerator(final JalsaRiaParams responseParams) {
        super();
        this.responseParams = responseParams;
    }

    /**
	 * Adds a <code>ResponseElementGenerator</code> to the list of generators.
	 * 
	 * @param generator the generator to add.
	 */
    public void addResponseGenerator(final ResponseElementGenerator generator) {
        // Created on first add. Until then generateResponse writes nothing.
        if (generators == null) {
            generators = new LinkedList();
        }
        // addFirst makes the last generator added run first. addResponseGenerators with [A, B]
        // runs B and then A.
        generators.addFirst(generator);
    }

    /**
	 * Adds multiple generators to the list of generators.
	 * 
	 * @param generatorList the list of generators to add.
	 */
    public void addResponseGenerators(final List generatorList) {
    	Iterator iter = generatorList.iterator();
    	while (iter.hasNext()) {
    		ResponseElementGenerator generator = (ResponseElementGenerator)iter.next();
    		addResponseGenerator(generator);
    	}
    }

    /**
	 * For each of the configured <code>ResponseElementGenerator</code>'s 
	 * in turn generate a valid HMRC XML error response document based on the 
	 * <code>ProcessingError</code>'s passed in.  
	 * The output <code>Document</code> is then output via the given <code>Writer</code>.
	 * 
	 * @param errors the errors.
	 * @param output the output.
	 */
    public void generateResponse(final List errors, final Writer output) {
        // With no generators nothing is written, not even an empty document.
        if (generators == null) {
            return;
        }
        // Run 'errors' through each of the given ResponseElementGenerators through 
        // until we have output the HMRC XML error response.
        JDomOutputterUtil.writeToOutput(output, this.generateOutputDocument(errors), Format.getPrettyFormat());
    }

    /**
	 * Generate output document.
	 * 
	 * @param errors the errors
	 * 
	 * @return the document
	 */
    private Document generateOutputDocument(final List errors) {
        List results = null;
        for (ListIterator i = this.generators.listIterator(); i.hasNext();) {
            ResponseElementGenerator generator = (ResponseElementGenerator) i.next();
            // Each generator sees the latest non-null results. A null return keeps them, and a
            // non-null return replaces them entirely, so only the last non-null list is written.
            List generatorResults = generator.generateResponse(results, errors, this.responseParams);
            if (generatorResults != null) {
            	results = generatorResults;
            }
        }

        // Convert the results into a document. If there is more than one root
        // element then we need to wrap them within a containing element.
        Element root = null;
        if (results != null && !results.isEmpty()) {
            if (results.size() == 1) {
                root = (Element) results.get(0);
            } else {
                // The wrapper element has no namespace.
                root = new Element("ValidationResult");
                root.addContent(results);
            }
        }

        Document outputDoc = new Document();
        // When nothing was produced, the document is left without a root element.
        if (root != null) {
        	outputDoc.setRootElement(root);
        }
        return outputDoc;
    }

}
