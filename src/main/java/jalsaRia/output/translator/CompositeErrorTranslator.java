/*
 * Chains translators in a fixed precedence: each specific-mapper translator in the order added,
 * then each generic translator in the order added, then the catch-all if enabled. The first
 * non-null result wins. Callers register translators through the add methods before translating.
 * The registry-based variants scan their packages at add time, using the params given to the
 * constructor.
 */
package jalsaRia.output.translator;

import jalsaRia.output.JalsaRiaParams;
import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.error.JalsaRiaErrorFactory;
import jalsaRia.output.translator.genericerror.GenericErrorMapper;
import jalsaRia.output.translator.genericerror.RegistryBasedGenericErrorTranslator;
import jalsaRia.output.translator.genericerror.SingleGenericErrorTranslator;
import jalsaRia.output.translator.mapper.ErrorMapper;
import jalsaRia.output.translator.mapper.RegistryBasedErrorTranslator;
import jalsaRia.output.translator.mapper.SingleMapperErrorTranslator;

import java.util.ArrayList;
import java.util.List;

import processingError.ProcessingError;

public class CompositeErrorTranslator implements EricErrorTranslator 
{
    /**
     * Holds SingleMapperErrorTranslator and RegistryBasedErrorTranslator entries, tried in
     * insertion order; the generic list below works the same way for generic translators.
     */
    private final List mapperTranslatorList = new ArrayList();
    private final List genericTranslatorList = new ArrayList();
    
    /**
     * Stays null when disabled, and then translateError returns null for an error that no
     * registered translator handles.
     */
    private CatchAllTranslator	catchAllTranslator = null;
    private JalsaRiaParams params;
    
    public CompositeErrorTranslator(JalsaRiaParams params)
    {
        // Defaults to having the catch-all enabled.
        this(params, true);
    }
    public CompositeErrorTranslator(JalsaRiaParams params, boolean enableCatchAllTranslator)
    {
        this.params = params;
        if (enableCatchAllTranslator)
        {
            catchAllTranslator = new CatchAllTranslator();
        }
    }
    
    public void addErrorMapper(ErrorMapper mapper, JalsaRiaErrorFactory ereFactory)
    {
        mapperTranslatorList.add(new SingleMapperErrorTranslator(mapper, ereFactory));
    }
    
    /**
     * The package scan and mapper instantiation happen immediately, inside the
     * RegistryBasedErrorTranslator constructor, not on first translation.
     */
    public void addErrorMappers(String packages, JalsaRiaErrorFactory ereFactory)
    {
        mapperTranslatorList.add(new RegistryBasedErrorTranslator(params, packages, ereFactory));
    }
    
    
    public void addGenericMapper(GenericErrorMapper mapper)
    {
        genericTranslatorList.add(new SingleGenericErrorTranslator(mapper));
    }
    
    public void addGenericMappers(String packages)
    {
        genericTranslatorList.add(new RegistryBasedGenericErrorTranslator(params, packages));
    }

    public JalsaRiaError translateError(ProcessingError e, TranslationContext translationContext)
    {
    	JalsaRiaError ere = null;
    	
    	// DO_NOT_MAP is non-null, so a mapper that resolves to it ends the chain here and the
    	// caller receives the sentinel instead of a generic or catch-all result.
    	ere = translateError(mapperTranslatorList, e, translationContext);
    	
    	if (ere == null)
    	{
    		ere = translateError(genericTranslatorList, e, translationContext);
    	}
    	
    	if (ere == null)
    	{
    		// The catch-all itself still returns null for "suppress" sub-codes.
    		if (catchAllTranslator != null)
    		{
    			ere = catchAllTranslator.translateError(e, translationContext);
    		}
    	}
    	
        return ere;
    }
    
    
    private JalsaRiaError translateError(List translatorList, ProcessingError e, TranslationContext translationContext)
    {
    	JalsaRiaError ere = null;
    	EricErrorTranslator	translator;
    	
    	for (int i = 0; i < translatorList.size(); i++)
    	{
			// The cast holds because the add methods only insert EricErrorTranslator
			// implementations.
			translator = (EricErrorTranslator)translatorList.get(i);
    		ere = translator.translateError(e, translationContext);
    		if (ere != null)
    		{
    			break;
    		}
    	}
    	
    	return ere;
    }



}
