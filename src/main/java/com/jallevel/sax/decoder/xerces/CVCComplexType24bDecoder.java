package com.jallevel.sax.decoder.xerces;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;

/**
 * Reports cvc-complex-type.2.4.b messages. A single expected tag becomes "mandatory" and several
 * become "invalid".
 */
public class CVCComplexType24bDecoder extends AbstractXercesErrorDecoder {

	public boolean canDecode(SAXParseException saxParseException) {
		return saxParseException.getMessage().startsWith("cvc-complex-type.2.4.b");
	}

	public DocumentError decodeError(SAXParseException saxParseException, ElementReference elementReference) {
		String message = saxParseException.getMessage();
		ElementReference fixedElementReference = elementReference;
		String messageSubcode = "unknown";
		// Keeps the '{' and drops the '}', as in CVCComplexType24aDecoder.
		String missingTagsPart = message.substring(message.indexOf('{'), message.indexOf('}'));
		
		// Deal with the case when we know exactly which tag is missing
		String[] elements = missingTagsPart.split(",");
		if (elements.length == 1) {
			String element = elements[0];
			// Fix up element reference so it points to the missing field
			int quoteIndex = element.indexOf("\":");
			// The tag follows the ": separator, so {"urn:x":name gives name.
			String missingTag = element.substring(quoteIndex + 2);

			// Add the intermediate tag named in the message if the path doesn't already end with it
			String fixedXPath = fixupXPath(elementReference, message, missingTag);
			fixedElementReference = SimpleElementReference.makeReference(elementReference.getNamespaceURL(), fixedXPath);
			messageSubcode = "mandatory";
		} else {
			// With several candidate tags, the reference stays as passed in.
			messageSubcode = "invalid";
		}
		
		return makeDocumentError(saxParseException, fixedElementReference, messageSubcode, null);
	}

	private String fixupXPath(ElementReference elementReference, String message, String missingTag) {
		String result = elementReference.getXPath();
		String intermediateTag = extractIntermediateTag(message);
		// With missing tag c and the first quoted name b, path /a/b gives /a/b/c, and so does path
		// /a.
		if (!result.endsWith("/" + intermediateTag)) {
			result += ("/" + intermediateTag);
		}
		return result + "/" + missingTag;
	}
	
	private String extractIntermediateTag(String message) {
		// Takes the first single-quoted text in the message.
		int start = message.indexOf('\'') + 1;
		int end = message.indexOf('\'', start);
		return message.substring(start, end);
	}

}
