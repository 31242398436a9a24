/*
 * Writes a list of errors into a parent element, using a JDOMGeneratorList built from the errors,
 * the namespace and the params. Entry 0 of that list is the error count, which is wrapped in an
 * Application element only when the params ask for a count. Entries from 1 onward are appended
 * straight to the parent, up to the maximum number of errors set in the params.
 */
package jalsaRia.output;

import java.util.List;

import org.jdom.Element;

/**
 * An Implementation of the ErrorXML interface for the IR.
 */
public class EricErrorXMLImpl implements ErrorXML {
    private String namespaceURL;
    private JalsaRiaParams responseParams;
    
    public EricErrorXMLImpl(final String namespaceURI, final JalsaRiaParams params) {
        this.namespaceURL = namespaceURI;
        this.responseParams = params;
    }
    
    /**
     * @see jalsaRia.output.ErrorXML#writeToElement(org.jdom.Element, java.util.List)
     */
    public void writeToElement(final Element parentElement, final List errors) {
    	final JDOMGeneratorList jdomGenList = new JDOMGeneratorList(errors, this.namespaceURL, this.responseParams);
    	
    	if (responseParams.outputErrorCount()) {
        	final Element applicationElement = new Element("Application", this.namespaceURL);
        	final Element errorCountElement = (Element)jdomGenList.get(0);
        	applicationElement.addContent(errorCountElement);
        	parentElement.addContent(applicationElement);
    	}
    	int endIndex = jdomGenList.size();
    	final int maxErrorsToReport = this.responseParams.getMaxErrorsToReport();
    	// For example, a limit of 3 with 10 errors gives 11 entries; endIndex drops to 4, so only
    	// entries 1 to 3 are written. A limit of zero or NO_ERROR_LIMIT (-1) writes them all.
    	if (maxErrorsToReport > 0) {
    		// the list starts with the message count, so the limit is one past the last error
    		if (endIndex > maxErrorsToReport + 1) { 
    			endIndex = maxErrorsToReport + 1;
    		}
    	}
    	for (int index = 1; index < endIndex; index++) {
    		final Element errorElement = (Element)jdomGenList.get(index);
    		parentElement.addContent(errorElement);
    	}
    }
}
