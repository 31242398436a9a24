/*
 * Validates a CIS submission. validateSubmission registers the gateway envelope and CIS providers,
 * sets fixed response values, builds a CISValidationDelegate and hands everything to the
 * controller. The parameters are kept in a field for the length of a run because the inner
 * services class reads them when it builds the SAX exception decoder. validationComplete drops
 * that reference afterwards.
 */
package cis.validator;

import com.jallevel.docValidator.DocumentValidator;
import com.jallevel.docValidator.DocumentValidatorServices;
import com.jallevel.docValidator.ValidationException;
import com.jallevel.logging.LoggerFactory;

import hmrc.validator.GatewayEnvelopeValidatorProvider;

import java.io.Reader;
import java.io.Writer;

import xmldoc.sax.NullSAXExceptionDecoder;
import xmldoc.sax.SAXExceptionDecoder;

public class CISValidator extends DocumentValidator {
	private static final String SUBMISSION_FAILED_MSG_TEXT = "Your submission failed due to business validation errors. " +
		"Please see below for details.";

	
    private CISValidationParams params;
	
	/**
	 * Validates an XML document provided by the specified Reader. Passes any errors
	 * encountered to the Writer as an XML fragment.
	 */
	public CISValidationResult validateSubmission(Reader reader, Writer writer, CISValidationParams params) throws ValidationException {
		// This must be set before validate runs, since CISValidatorServices dereferences params
		// when it creates its decoder.
		this.params = params;

		// Set logging levels
		LoggerFactory.setLevels(params.getLoggingParams().getLogLevels());
		
		// Set up the validator implementation
		getController().addProvider(new GatewayEnvelopeValidatorProvider());
		getController().addProvider(new CISValidatorProvider());
		
        // Set up default response params
        params.getResponseParams().setBravaViaRaisedBy("IR-CIS");
        params.getResponseParams().setRaisedBy("IR-ERIC");
        params.getResponseParams().setFailureMessage(SUBMISSION_FAILED_MSG_TEXT);
        params.getResponseParams().setOutputErrorCount(false);
        
		// Set up the validation delegate
		CISValidationDelegate delegate = new CISValidationDelegate(params, writer);		
		
		// Run the validation
		return (CISValidationResult) getController().validate(this, reader, params, delegate);
	}
	
	protected DocumentValidatorServices getServices() {
		return new CISValidatorServices();
	}
	
	/**
	 * Clears the per-run parameters once validation finishes.
	 */
	protected void validationComplete() {
		this.params = null;
	}
	
	private class CISValidatorServices extends DocumentValidatorServices {
		protected SAXExceptionDecoder createExceptionDecoder() {
			// In compatibility mode, SAX errors go through NullSAXExceptionDecoder with the
			// subcode "format". Otherwise the inherited decoder is used.
			if (CISValidator.this.params.isChrisCompatibilityEnabled()) {
				return new NullSAXExceptionDecoder("format");
			}
			else {
				return super.createExceptionDecoder();
			}
		}
	}
}
