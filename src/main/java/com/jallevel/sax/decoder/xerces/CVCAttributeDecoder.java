/*
 * Decodes cvc-attribute.3 and cvc-complex-type.4 messages into "attribute" errors that point at
 * the attribute's XPath under the element named in the message. It reads the shared
 * ErrorDecoderState's most recent error and may re-mark it.
 */
package com.jallevel.sax.decoder.xerces;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;

public class CVCAttributeDecoder extends AbstractXercesErrorDecoder {

	private ErrorDecoderState state;

	public CVCAttributeDecoder(ErrorDecoderState state) {
		this.state = state;
	}

	public boolean canDecode(SAXParseException saxParseException) {
		return saxParseException.getMessage().startsWith("cvc-attribute.3:")
				|| saxParseException.getMessage().startsWith("cvc-complex-type.4:");
	}

	public DocumentError decodeError(SAXParseException saxParseException, ElementReference elementReference) {
		String msg = saxParseException.getMessage();
		ElementReference fixedUpElementReference = fixupElementReference(elementReference, msg, "element '", "'");
		// 11 is the length of "attribute '". The search runs on the lowercased text, so "Attribute
		// '" matches too, but the closing quote is found in the original message; "attribute 'id'"
		// under "/order/item" gives "/order/item/@id".
		int attributeNameStartLoc = msg.toLowerCase().indexOf("attribute '") + 11;
		int attributeNameEndLoc = msg.indexOf("'", attributeNameStartLoc);
		String attributeName = msg.substring(attributeNameStartLoc, attributeNameEndLoc);
		String attributeXPath = fixedUpElementReference.getXPath() + "/@" + attributeName;
		ElementReference attributeElementReference = SimpleElementReference.makeReference(fixedUpElementReference.getNamespaceURL(), attributeXPath);

		// If the most recent error was a problem with this element's value, then suppress that error
		DocumentError lastError = state.getMostRecentError();
		String lastSubCode = lastError.getSubCode();
		// Compares against the reference as passed in, not the fixed-up one; a prior blank, format
		// or value error on that element is re-marked suppress, leaving only this attribute error.
		if (lastError.getElementReference().equals(elementReference)
				&& (lastSubCode.equals("blank") || lastSubCode.equals("format") || lastSubCode.equals("value"))) {
			lastError.setSubCode("suppress");
		}

		return makeDocumentError(saxParseException, attributeElementReference, "attribute", null);
	}

}
