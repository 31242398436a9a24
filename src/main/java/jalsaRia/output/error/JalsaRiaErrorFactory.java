/*
 * Creation hook that lets callers choose which JalsaRiaError implementation wraps a detail and its
 * ProcessingError.
 */
package jalsaRia.output.error;

import jalsaRia.output.translator.TranslationContext;
import jalsaRia.output.translator.mapper.ErrorMapper;

import processingError.ProcessingError;

public interface JalsaRiaErrorFactory { 

    public JalsaRiaError createJalsaRiaError( ERErrorDetail detail, ProcessingError e, TranslationContext translationContext, ErrorMapper mapper );

}
