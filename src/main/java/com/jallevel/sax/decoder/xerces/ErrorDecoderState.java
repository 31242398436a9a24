/*
 * Holds the single error that stateful decoders compare against and may re-mark as suppress.
 */
package com.jallevel.sax.decoder.xerces;

import xmldoc.DocumentError;
import xmldoc.DocumentErrorBean;
import xmldoc.DocumentLocation;
import xmldoc.SimpleElementReference;

/**
 * Stores state for error decoders
 *
 */
public class ErrorDecoderState {

	private DocumentError mostRecentError;

	public ErrorDecoderState() {
		// Starts with a placeholder at location 0,0 with an empty reference, so getMostRecentError
		// is not null before a real error is stored.
		final DocumentErrorBean result = new DocumentErrorBean(new DocumentLocation(0, 0, ""));
		result.setElementReference(SimpleElementReference.makeReference("", ""));
		mostRecentError = result;
	}

	public DocumentError getMostRecentError() {
		return mostRecentError;
	}

	public void setMostRecentError(DocumentError mostRecentError) {
		this.mostRecentError = mostRecentError;
	}

}
