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
		int quatIndex1 = msg.indexOf('\'');
		int quatIndex2 = msg.indexOf('\'', quatIndex1 + 1);
		String value = msg.substring(quatIndex1 + 1, quatIndex2);
		String messageSubcode = "value";
		if (value.equals("") && !(msg.length() > quatIndex2 + 1 && msg.substring(quatIndex2 + 1, quatIndex2 + 2).equals("'"))) {
			messageSubcode = "blank";
		}
		return makeDocumentError(saxParseException, elementReference, messageSubcode, null);
	}

}
