/*
 * Reports cvc-minInclusive-valid messages as "minvalue" errors that carry the quoted value found
 * after "Value '".
 */
package com.jallevel.sax.decoder.xerces;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

public class CVCMinInclusiveDecoder extends AbstractXercesErrorDecoder {

	public boolean canDecode(SAXParseException saxParseException) {
		return saxParseException.getMessage().startsWith("cvc-minInclusive-valid:");
	}

	public DocumentError decodeError(SAXParseException saxParseException, ElementReference elementReference) {
		String message = saxParseException.getMessage();
		// The offset 7 skips "Value '", so "Value '-5'" yields "-5".
		int start = message.indexOf("Value '") + 7;
		int end = message.indexOf('\'', start);
		String valueInError = message.substring(start, end);
		return makeDocumentError(saxParseException, elementReference, "minvalue", valueInError);
	}

}
