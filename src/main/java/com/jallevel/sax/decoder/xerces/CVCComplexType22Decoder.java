package com.jallevel.sax.decoder.xerces;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

/**
 * Reports cvc-complex-type.2.2 messages against the element named in the message.
 */
public class CVCComplexType22Decoder extends AbstractXercesErrorDecoder {

	private ErrorDecoderState state;

	public CVCComplexType22Decoder(ErrorDecoderState state) {
		this.state = state;
	}
	
	public boolean canDecode(SAXParseException saxParseException) {
		return saxParseException.getMessage().startsWith("cvc-complex-type.2.2");
	}

	public DocumentError decodeError(SAXParseException saxParseException, ElementReference elementReference) {
		String msg = saxParseException.getMessage();
		// Every branch below overwrites this value.
		String messageSubcode = "unknown";
		
		// Fix up the element reference so it points at the element named in the message
		ElementReference fixedElementReference = fixupElementReference(elementReference, msg, "Element '", "'");
		
		// Suppress errors if they are duplicates of the previous one
		ElementReference mostRecentElementReference = state.getMostRecentError().getElementReference();
		// Compared with the fixed-up reference, while the blank check below uses the reference as
		// passed in.
		if (fixedElementReference.equals(mostRecentElementReference)) {
			messageSubcode = "suppress";
		} else {
			String lastErrorSubcode = state.getMostRecentError().getSubCode();
			
			// If the previous error was a blank error on the original element, report a blank error here and suppress the previous one
			if (elementReference.equals(mostRecentElementReference) && lastErrorSubcode.equals("blank")) {
				messageSubcode = "blank";
				// Changes the stored previous error in place, so it is suppressed even though it
				// was already produced.
				state.getMostRecentError().setSubCode("suppress");
			} else {
				messageSubcode = "format";
			}
		}
		
		return makeDocumentError(saxParseException, fixedElementReference, messageSubcode, null);
	}

}
