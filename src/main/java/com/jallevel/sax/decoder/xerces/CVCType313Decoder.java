package com.jallevel.sax.decoder.xerces;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

public class CVCType313Decoder extends AbstractXercesErrorDecoder {

	private ErrorDecoderState state;

	public CVCType313Decoder(ErrorDecoderState state) {
		this.state = state;
	}

	public boolean canDecode(SAXParseException saxParseException) {
		return saxParseException.getMessage().startsWith("cvc-type.3.1.3:");
	}

	public DocumentError decodeError(SAXParseException saxParseException, ElementReference elementReference) {
		String msg = saxParseException.getMessage();
		
		// Fix up the element reference so it points at the element named in the message
		ElementReference fixedElementReference = fixupElementReference(elementReference, msg, "element '", "'");
		
		String messageSubcode = "unknown";
		
		// First, see if the last error was on the same element
		DocumentError lastError = state.getMostRecentError();
		
		// Compared with the fixed-up reference; the suppression further down compares with the
		// reference as passed in.
		if (lastError.getElementReference().equals(fixedElementReference)) {
			// Don't report errors that are duplicates of one we just reported
			messageSubcode = "suppress";
		} else {
			// This lower-case "value '" differs from the capitalised marker used elsewhere; 7 is
			// its length.
			int quoteIndex1 = msg.indexOf("value '") + 7;
			int quoteIndex2 = msg.indexOf('\'', quoteIndex1);
			String value = msg.substring(quoteIndex1, quoteIndex2);
			// Only an empty value not directly followed by a third quote counts as blank. Any
			// other value is suppressed.
			if (value.equals("") && !(msg.length() > quoteIndex2 + 1 && msg.substring(quoteIndex2 + 1, quoteIndex2 + 2).equals("'"))) {
				// Suppress the previous error if it was on the original element: this blank error stands for it
				if (lastError.getElementReference().equals(elementReference)) {
					lastError.setSubCode("suppress");
				}
				messageSubcode = "blank";
			} else {
				messageSubcode = "suppress";
			}
		}
		
		return makeDocumentError(saxParseException, fixedElementReference, messageSubcode, "");
	}

}
