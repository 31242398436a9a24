/*
 * Contract for decoders: canDecode tests a parse exception's message, and decodeError turns it
 * into a DocumentError at the given element reference.
 */
package com.jallevel.sax.decoder.xerces;

import org.xml.sax.SAXParseException;

import processingError.ErrorProcessor;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

public interface XercesErrorDecoder extends ErrorProcessor {
	public boolean canDecode(SAXParseException saxParseException);
	public DocumentError decodeError(SAXParseException saxParseException, ElementReference elementReference);
}
