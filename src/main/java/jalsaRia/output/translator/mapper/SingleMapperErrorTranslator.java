/*
 * Wraps one ErrorMapper and maps an error only when its rule name equals one of the mapper's rule
 * names; otherwise the result is null.
 */
package jalsaRia.output.translator.mapper;

import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.error.JalsaRiaErrorFactory;
import jalsaRia.output.translator.TranslationContext;

import processingError.ProcessingError;

public class SingleMapperErrorTranslator extends AbstractMapperErrorTranslator
{
	private final ErrorMapper mapper;

	public SingleMapperErrorTranslator(ErrorMapper mapper, JalsaRiaErrorFactory ereFactory)
	{
		super(ereFactory);

		this.mapper = mapper;
	}
	
    public JalsaRiaError translateError(ProcessingError pe, TranslationContext translationContext)
	{
		JalsaRiaError	ere = null;
		String ruleName = pe.getRuleName();
		String names[] = mapper.getRuleNames();

		for (int i = 0; i < names.length; i++)
		{
			// equals is called on the error's rule name, so it must be non-null. The break ensures
			// mapError runs at most once even if a name is listed twice.
			if (ruleName.equals(names[i]))
			{
				ere = mapError(mapper, pe, translationContext);
				break;
			}
		}
		return ere;
	}

}
