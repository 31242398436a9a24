/*
 * Shared step for generic translators: applies one GenericErrorMapper to an error and wraps its
 * detail in a JalsaRiaErrorBean. It returns null when the error is suppressed or the mapper does
 * not apply.
 */
package jalsaRia.output.translator.genericerror;

import jalsaRia.output.error.ERErrorDetail;
import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.error.JalsaRiaErrorBean;
import jalsaRia.output.translator.TranslationContext;

import java.util.logging.Logger;

import processingError.ProcessingError;

public class AbstractGenericErrorTranslator 
{
	protected static Logger logger = Logger.getLogger("paye.parser.setup");

	protected JalsaRiaError translateError(ProcessingError e, TranslationContext translationContext, GenericErrorMapper mapper)
	{
        JalsaRiaErrorBean ere = null;
        
		// Checked before the mapper, so no generic mapper ever sees a "suppress" error; the
		// constant-first equals also tolerates a null sub-code.
		if ("suppress".equals(e.getSubCode()))
		{
			// suppressed errors are not mapped
		}
		else if (mapper.isApplicable(e))
		{
			ERErrorDetail errorDetail = mapper.mapProcessingError(e); 
			ere = new JalsaRiaErrorBean(errorDetail, e, translationContext);
		}
		return ere;
	}
}
