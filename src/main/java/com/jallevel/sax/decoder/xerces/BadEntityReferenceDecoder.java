package com.jallevel.sax.decoder.xerces;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

/**
 * Decodes the parser's bad entity reference messages (a stray '&amp;', a
 * reference without its ';' or to an undeclared entity) as format errors.
 *
 */
public class BadEntityReferenceDecoder extends AbstractXercesErrorDecoder {

	public boolean canDecode(SAXParseException parseException) {
		String message = parseException.getMessage();
		return message.startsWith("The entity name must immediately follow the '&' in the entity reference.")
			|| (message.startsWith("The reference to entity") && message.endsWith("must end with the ';' delimiter."))
			|| (message.startsWith("The entity") && message.endsWith("was referenced, but not declared."));
	}

	public DocumentError decodeError(SAXParseException parseException, ElementReference elementReference) {
		return makeDocumentError(parseException, elementReference, "format", null);
	}

}
