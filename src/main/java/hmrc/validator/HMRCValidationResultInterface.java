package hmrc.validator;

import com.jallevel.docValidator.ValidationResultInterface;

import jalsaRia.output.IREnvelopeDetails;

import bravavia.header.BravaViaHeaderDetails;

import hmrc.validator.result.HMRCValidationResult;

import java.util.List;

/**
 * Extended, mutable interface which provides an additional feature. Allows
 * {@link HMRCValidationDelegate} to process plugged out properties and errors
 * after validation.
 *
 */
public interface HMRCValidationResultInterface extends HMRCValidationResult, ValidationResultInterface 
{
	/**
	 * Set Errors in Eric format.
	 * @param jalsaRiaErrors jalsaRiaErrors
	 */
	void setJalsaRiaErrors(List jalsaRiaErrors);

	/**
	 * Setter method for {@link BravaViaHeaderDetails}
	 * @param details details
	 */
	void setBravaViaHeaderDetails(BravaViaHeaderDetails details);

	/**
	 * @param irEnvelopeDetails irEnvelopeDetails
	 */
	void setIrEnvelopeDetails(IREnvelopeDetails irEnvelopeDetails);
}
