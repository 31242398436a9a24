/*
 * Pluggable rule in which isApplicable decides whether an error is handled and mapProcessingError
 * builds its detail.
 */
package jalsaRia.output.translator.genericerror;

import jalsaRia.output.error.ERErrorDetail;

import processingError.ProcessingError;

public interface GenericErrorMapper 
{
	public boolean isApplicable(ProcessingError error);
	public ERErrorDetail mapProcessingError(ProcessingError e);
}
