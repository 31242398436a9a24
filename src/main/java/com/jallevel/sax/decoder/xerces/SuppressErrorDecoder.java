/*
 * Marks every cvc-complex-type.4 message as a "suppress" error on the given reference;
 * CVCAttributeDecoder also accepts this prefix.
 */
package com.jallevel.sax.decoder.xerces;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

public class SuppressErrorDecoder extends AbstractXercesErrorDecoder {

	public boolean canDecode(SAXParseException saxParseException) {
		return saxParseException.getMessage().startsWith("cvc-complex-type.4:");
	}

	public DocumentError decodeError(SAXParseException saxParseException, ElementReference elementReference) {
		return makeDocumentError(saxParseException, elementReference, "suppress", null);
	}

}
