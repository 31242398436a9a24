package com.jallevel.sax.decoder.xerces;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;

/**
 * Reports cvc-complex-type.2.4.a messages as either a missing mandatory tag or an out-of-sequence
 * element.
 */
public class CVCComplexType24aDecoder extends AbstractXercesErrorDecoder {

	private ErrorDecoderState state;

	public CVCComplexType24aDecoder(ErrorDecoderState state) {
		this.state = state;
	}
	
	public boolean canDecode(SAXParseException saxParseException) {
		return saxParseException.getMessage().startsWith("cvc-complex-type.2.4.a");
	}

	public DocumentError decodeError(SAXParseException saxParseException, ElementReference elementReference) {
		DocumentError result;
		DocumentError previousError = state.getMostRecentError();
		String message = saxParseException.getMessage();
		ElementReference fixedElementReference = elementReference;
		String messageSubcode = "unknown";

		// If the last error was a missing mandatory tag, then suppress this error
		if (previousError.getSubCode().equals("mandatory")) {
			messageSubcode = "suppress";
			// The suppressed error keeps the reference as passed in.
			result = makeDocumentError(saxParseException, elementReference, messageSubcode, null);
		} else {
			int braceIndex1 = message.indexOf('{');
			int braceIndex2 = message.indexOf('}');
			// Keeps the '{' and drops the '}'. For example, {"ns":a,"ns":b} gives {"ns":a,"ns":b,
			// which splits into two parts.
			String tagsPart = message.substring(braceIndex1, braceIndex2);
			
			// Deal with the case where it's claiming that one required field is missing
			String[] elements = tagsPart.split(",");
			if (elements.length == 1) {
				String element = elements[0];
				// Fix up element reference so it points to the missing field
				int quoteIndex = element.indexOf("\":");
				String missingTag = element.substring(quoteIndex + 2);
				String newXPath = elementReference.getXPath() + "/" + missingTag;
				fixedElementReference = SimpleElementReference.makeReference(elementReference.getNamespaceURL(), newXPath);
				messageSubcode = "mandatory";
			}
			
			// Deal with case where the contents don't follow the correct sequence
			else if (elements.length > 1)  {
				String initialString = "element '";
				int nameStartIndex = message.indexOf(initialString) + initialString.length();
				int nameEndIndex = message.indexOf("'", nameStartIndex);
				String elementName = message.substring(nameStartIndex, nameEndIndex);
				String newXPath = elementReference.getXPath() + "/" + elementName;
				fixedElementReference = SimpleElementReference.makeReference(elementReference.getNamespaceURL(), newXPath);
				messageSubcode = "invalid";
			}
			result = makeDocumentError(saxParseException, fixedElementReference, messageSubcode, null);
		}
		return result;
	}
}
