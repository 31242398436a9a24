/*
 * Extends the generic validation result with the collected error list, the results of the QS2 and
 * QS3 checks, and the header and envelope details read from the message.
 */
package hmrc.validator.result;

import com.jallevel.docValidator.ValidationResult;

import jalsaRia.output.IREnvelopeDetails;

import bravavia.header.BravaViaHeaderDetails;

import java.util.List;

public interface  HMRCValidationResult  extends ValidationResult{
	public List getJalsaRiaErrors();
	public QSResult getQS2Result();
	public QSResult getQS3Result();
	public BravaViaHeaderDetails getBravaViaHeaderDetails();
	public IREnvelopeDetails getIrEnvelopeDetails();
  
}
