/*
 * Adapts one GenericErrorMapper to the EricErrorTranslator contract by delegating to the shared
 * base step. It therefore returns null for suppressed errors and for errors the mapper declines.
 */
package jalsaRia.output.translator.genericerror;

import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.translator.EricErrorTranslator;
import jalsaRia.output.translator.TranslationContext;

import processingError.ProcessingError;

public class SingleGenericErrorTranslator extends AbstractGenericErrorTranslator implements EricErrorTranslator 
{
	final GenericErrorMapper mapper;

	public SingleGenericErrorTranslator(GenericErrorMapper mapper)
	{
		this.mapper = mapper;
	}
	
    public JalsaRiaError translateError(ProcessingError e, TranslationContext translationContext)
    {
    	return super.translateError(e, translationContext, mapper);
    }
	
}
