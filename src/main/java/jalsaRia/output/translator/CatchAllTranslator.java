/*
 * Last-resort translation that turns any processing error not marked with the sub-code "suppress"
 * into a fixed generic detail (code "9999", message "Uncaught", locator made of rule name and
 * sub-code). translateError runs isApplicable first, then mapProcessingError, then wraps the
 * detail in a JalsaRiaErrorBean and passes it to the inherited dumpErrorChain.
 */
package jalsaRia.output.translator;

import com.jallevel.logging.LoggerFactory;

import jalsaRia.output.error.ERErrorDetail;
import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.error.JalsaRiaErrorBean;

import java.util.logging.Level;
import java.util.logging.Logger;

import processingError.ProcessingError;

public class CatchAllTranslator extends AbstractErrorTranslator
{
	private static final Logger logger = LoggerFactory.getLogger("jalsaria.translation.catchallmapper");
	
	
	public boolean isApplicable(ProcessingError e, TranslationContext translationContext)
	{
		// equals is called on the sub-code, so it must be non-null here; every other sub-code,
		// including an empty one, is accepted.
		boolean result = !e.getSubCode().equals("suppress");
		if (result)
		{
			// The guard skips building the message string when INFO logging is off.
			if (logger.isLoggable(Level.INFO))
			{
				logger.info("Catch All: " + String.valueOf(translationContext) + ": " + e.getRuleName() + "." + e.getSubCode());
			}
		}
		return result;
	}

	public ERErrorDetail mapProcessingError(ProcessingError e)
	{
		ERErrorDetail errorDetail = new ERErrorDetail();
		errorDetail.setMessageText("Uncaught");
		// For example, rule name "R1" with sub-code "05" gives the locator "R1.05".
		errorDetail.setLocator(e.getRuleName() + "." + e.getSubCode());
		errorDetail.setCode("9999");

		return errorDetail;
	}
	
	public JalsaRiaError translateError(ProcessingError e, TranslationContext translationContext)
	{
		JalsaRiaError ere = null;

		if (isApplicable(e, translationContext))
		{
			ERErrorDetail errorDetail = mapProcessingError(e); 

			ere = new JalsaRiaErrorBean(errorDetail, e, translationContext);
			dumpErrorChain(ere);
		}
		return ere;
	}

	protected Logger getLogger()
	{
		return logger;
	}

}
