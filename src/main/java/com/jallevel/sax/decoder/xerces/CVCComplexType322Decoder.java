/*
 * Turns cvc-complex-type.3.2.2 messages into an "attribute" error whose reference is the named
 * attribute under the named element.
 */
package com.jallevel.sax.decoder.xerces;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;

public class CVCComplexType322Decoder extends AbstractXercesErrorDecoder {

	public boolean canDecode(SAXParseException saxParseException) {
		return saxParseException.getMessage().startsWith("cvc-complex-type.3.2.2:");
	}

	public DocumentError decodeError(SAXParseException saxParseException, ElementReference elementReference) {
		// Have to do some reference extraction + fixup here
		String msg        = saxParseException.getMessage();
		// The attribute marker is capitalised and the element marker is not; "Attribute 'id'" and
		// "element 'item'" on path "/order" give "/order/item/@id".
		String attributeName = extractString(msg, "Attribute '", "'");
		ElementReference fixedElementReference = fixupElementReference(elementReference, msg, "element '", "'");
		String fixedXPath = fixedElementReference.getXPath() + "/@" + attributeName;
		String namespaceURL = fixedElementReference.getNamespaceURL();
		ElementReference attributeReference = SimpleElementReference.makeReference(namespaceURL, fixedXPath);
		return makeDocumentError(saxParseException, attributeReference, "attribute", null);
	}


}
