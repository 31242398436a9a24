package jalsaRia.output;

import jalsaRia.output.error.JalsaRiaError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.jdom.Element;
import org.jdom.Namespace;

/**
 * Builds a single ErrorResponse element from the errors. currentOutput is ignored.
 */
public class EricErrorResponseGenerator implements ResponseElementGenerator {
	/** The Constant NAMESPACE_ERROR_RESPONSE. */
	private static final Namespace NAMESPACE_ERROR_RESPONSE = Namespace.getNamespace("http://www.bravavia.gov.uk/CM/errorresponse");

	/**
	 * Instantiates a new eric error response generator.
	 */
	public EricErrorResponseGenerator() {
		super();
	}

	/**
	 * @see jalsaRia.output.ResponseElementGenerator#generateResponse(java.util.List, java.util.List, jalsaRia.output.JalsaRiaParams)
	 */
	public List generateResponse(List currentOutput, List errors, JalsaRiaParams responseParams) {
		// No errors === no output.
		if (errors.isEmpty()) {
			// Null rather than an empty list, so JalsaRiaGenerator keeps the output of the earlier
			// generators.
			return null;
		}
		
		// Sort errors if required
		if(responseParams.isSortErrorsEnabled()) {
			// Sorting builds a new list and leaves the caller's list untouched.
			errors = sort(errors);
		}
		
		// Create the JDOM elements.
		Element errorResponse = new Element("ErrorResponse", NAMESPACE_ERROR_RESPONSE);
		errorResponse.addNamespaceDeclaration(ResponseElementGenerator.NAMESPACE_XSI);

		ErrorXML impl = new EricErrorXMLImpl(NAMESPACE_ERROR_RESPONSE.getURI(), responseParams);
		impl.writeToElement(errorResponse, errors);
		
		// Return list with root element on.
		final List results = new ArrayList(1);
		results.add(errorResponse);
		return results;
	}
	
	/**
	 * Sort the errors to ensure consistent ordering.
	 * @param errorsToIterate A list of errors to be sorted
	 * @return A sorted list of errors
	 */
	private static final List sort(List errorsToIterate) {
		// Keys join code, type, text and locator, then the original index. The index keeps
		// identical errors distinct, so none are dropped. Keys compare as text, so for otherwise
		// equal errors at indexes 2 and 10, "...10" sorts before "...2".
		SortedMap sorted = new TreeMap();
		for(int index = 0; index < errorsToIterate.size(); index++) {
			final JalsaRiaError error = (JalsaRiaError)errorsToIterate.get(index);
			final String messageText = error.getMessageText();
			final String code = error.getCode();
			final String errorType = error.getErrorType().toString();
			final String locator = error.getLocator();
			sorted.put(new StringBuffer().append(code).append(errorType).append(messageText).append(locator).append(index).toString(), error);
		}
		
		List orderedList = new ArrayList();
		Set uniqueErrors = sorted.keySet();
		Iterator it = uniqueErrors.iterator();

		while(it != null && it.hasNext()) {
			String key = (String)it.next();
			final JalsaRiaError error = (JalsaRiaError)sorted.get(key);
			orderedList.add(error);
		}
		
		return orderedList;
	}
}
