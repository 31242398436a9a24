/*
 * Reports every cvc-maxLength-valid message as a "format" error on the given reference, with no
 * value in error and no shared state.
 */
package com.jallevel.sax.decoder.xerces;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

/**
 * Decodes maximum length violations as format errors.
 *
 */
public class CVCBadFormatDecoder extends AbstractXercesErrorDecoder {

	public boolean canDecode(SAXParseException parseException) {
		return parseException.getMessage().startsWith("cvc-maxLength-valid:");
	}

	public DocumentError decodeError(SAXParseException parseException, ElementReference elementReference) {
		return makeDocumentError(parseException, elementReference, "format", null);
	}

}
