/*
 * Classifies cvc-enumeration-valid messages as "value" errors, or as "blank" when the first quoted
 * value in the message is empty.
 */
package com.jallevel.sax.decoder.xerces;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

public class CVCEnumerationValidDecoder extends AbstractXercesErrorDecoder {

	public boolean canDecode(SAXParseException saxParseException) {
		return saxParseException.getMessage().startsWith("cvc-enumeration-valid:");
	}

	public DocumentError decodeError(SAXParseException saxParseException, ElementReference elementReference) {
		String msg = saxParseException.getMessage();
		int quoteIndex1 = msg.indexOf('\'');
		int quoteIndex2 = msg.indexOf('\'', quoteIndex1 + 1);
		String value = msg.substring(quoteIndex1 + 1, quoteIndex2);
		String messageSubcode = "value";
		// The same rule as for data types applies: '' followed by a non-quote is blank, while '''
		// keeps the subcode "value".
		if (value.equals("") && !(msg.length() > quoteIndex2 + 1 && msg.substring(quoteIndex2 + 1, quoteIndex2 + 2).equals("'"))) {
			messageSubcode = "blank";
		}
		return makeDocumentError(saxParseException, elementReference, messageSubcode, null);
	}

}
