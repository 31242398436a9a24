/*
 * Splits cvc-minLength-valid messages into "blank" errors for an empty value and "format" errors
 * that carry the too-short value.
 */
package com.jallevel.sax.decoder.xerces;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

public class CVCMinLengthDecoder extends AbstractXercesErrorDecoder {

	public boolean canDecode(SAXParseException saxParseException) {
		return saxParseException.getMessage().startsWith("cvc-minLength-valid:");
	}

	public DocumentError decodeError(SAXParseException saxParseException, ElementReference elementReference) {
		String message = saxParseException.getMessage();
		int valueStart = message.indexOf("Value '") + 7;
		int valueEnd = message.indexOf('\'', valueStart);
		// Equal positions mean the closing quote sits right after "Value '", as in Value ''; then
		// no value is attached.
		if (valueStart == valueEnd) {
			return makeDocumentError(saxParseException, elementReference, "blank", null);
		} else {
			String valueInError = message.substring(valueStart, valueEnd);
			return makeDocumentError(saxParseException, elementReference, "format", valueInError);
		}
	}

}
