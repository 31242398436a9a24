package com.jallevel.sax.decoder.xerces;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

/**
 * Reports cvc-type.3.1.1 messages under "attribute" with an empty value in error.
 */
public class CVCType311Decoder extends AbstractXercesErrorDecoder {

	public boolean canDecode(SAXParseException saxParseException) {
		return saxParseException.getMessage().startsWith("cvc-type.3.1.1:");
	}

	public DocumentError decodeError(SAXParseException saxParseException, ElementReference elementReference) {
		String msg = saxParseException.getMessage();
		
		// Fix up the element reference so it points at the element named in the message
		ElementReference fixedElementReference = fixupElementReference(elementReference, msg, "Element '", "'");
		
		// The reference points at the element named in the message.
		return makeDocumentError(saxParseException, fixedElementReference, "attribute", "");
	}

}
