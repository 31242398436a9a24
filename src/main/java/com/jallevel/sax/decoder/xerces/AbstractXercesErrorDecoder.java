/*
 * Shared base for decoders that turn a Xerces SAXParseException into a DocumentErrorBean. The bean
 * carries a location, an element reference, the exception, the decoder itself as processor, a
 * subcode and an optional value. Helpers pull a quoted name out of the parser's message text and
 * re-point an element reference at that name.
 */
package com.jallevel.sax.decoder.xerces;

import com.jallevel.util.classlookup.ClassHelper;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentErrorBean;
import xmldoc.DocumentLocation;
import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;

public abstract class AbstractXercesErrorDecoder implements XercesErrorDecoder {

	/**
	 * Creates a document error for a given subcode and value in error
	 *
	 */
	protected DocumentErrorBean makeDocumentError(SAXParseException saxParseException, ElementReference elementReference, String subCode, String valueInError) {
		DocumentLocation location = new DocumentLocation(saxParseException, elementReference);
		DocumentErrorBean result = new DocumentErrorBean(location);
		result.setElementReference(elementReference);
		result.setUnderlyingError(saxParseException);
		result.setErrorProcessor(this);
		result.setSubCode(subCode);
		result.setValueInError(valueInError);
		return result;
	}

	public String getName() {
		// Uses the runtime subclass, so each concrete decoder reports its own simple name.
		return ClassHelper.getSimpleName(this.getClass());
	}

	protected ElementReference fixupElementReference(ElementReference elementReference, String msg, String markerStart, String markerEnd) {
		ElementReference result = elementReference;
		String elementName = extractString(msg, markerStart, markerEnd);
		String xPath = elementReference.getXPath();
		int lastElementLoc = xPath.lastIndexOf('/');
		String lastElement = xPath.substring(lastElementLoc + 1);
		// Example: path "/order/item" and a message naming 'price' give "/order/item/price"; a
		// message naming 'item' leaves the reference unchanged.
		if (!lastElement.equals(elementName)) {
			result = SimpleElementReference.makeReference(elementReference.getNamespaceURL(), elementReference.getXPath() + "/" + elementName);
		}
		return result;
	}
	
	protected String extractString(String msg, String markerStart, String markerEnd) {
		int elementNameStartLoc = msg.indexOf(markerStart) + markerStart.length();
		// The end marker is searched from just after the start marker, so with markers "element '"
		// and "'" only the quoted name is taken.
		int elementNameEndLoc = msg.indexOf(markerEnd, elementNameStartLoc);
		return msg.substring(elementNameStartLoc, elementNameEndLoc);
	}

}
