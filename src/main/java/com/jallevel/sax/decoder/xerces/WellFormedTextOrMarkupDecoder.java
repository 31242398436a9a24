package com.jallevel.sax.decoder.xerces;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

/**
 * Decodes the parser's complaint that element content is not well-formed
 * character data or markup as a format error.
 *
 */
public class WellFormedTextOrMarkupDecoder extends AbstractXercesErrorDecoder {

	public boolean canDecode(SAXParseException parseException) {
		return parseException.getMessage().startsWith("The content of elements must consist of well-formed character data or markup.");
	}

	public DocumentError decodeError(SAXParseException parseException, ElementReference elementReference) {
		return makeDocumentError(parseException, elementReference, "format", null);
	}

}
