/*
 * Reports cvc-pattern-valid messages as "format" errors carrying the quoted value, or as "blank"
 * when that value is empty.
 */
package com.jallevel.sax.decoder.xerces;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

public class CVCPatternValidDecoder extends AbstractXercesErrorDecoder {

	public boolean canDecode(SAXParseException saxParseException) {
		return saxParseException.getMessage().startsWith("cvc-pattern-valid:");
	}

	public DocumentError decodeError(SAXParseException saxParseException, ElementReference elementReference) {
		String message = saxParseException.getMessage();
		String subCode = "format";
		String valueInError;
		int valueStart = message.indexOf("Value '") + "Value '".length();
		int valueEnd   = message.indexOf("'", valueStart);
		valueInError = message.substring(valueStart, valueEnd);
		// Unlike the min-length decoder, this one still passes the empty string as the value in
		// error for a blank.
		if (valueInError.equals("")) {
			subCode = "blank";
		}
		return makeDocumentError(saxParseException, elementReference, subCode, valueInError);
	}

}
