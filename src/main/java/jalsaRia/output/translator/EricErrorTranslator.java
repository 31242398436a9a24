/*
 * Contract for turning a ProcessingError into a JalsaRiaError, where null means the error was not
 * handled.
 */
package jalsaRia.output.translator;

import jalsaRia.output.error.ERErrorDetail;
import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.error.JalsaRiaErrorBean;

import processingError.ProcessingError;

public interface EricErrorTranslator 
{
    /**
     * Shared sentinel, compared by identity, that marks an error as deliberately left unmapped.
     */
    public final static JalsaRiaErrorBean DO_NOT_MAP = new JalsaRiaErrorBean(new ERErrorDetail(), null);
    
    public JalsaRiaError translateError(ProcessingError e, TranslationContext translationContext);

    
    
}
