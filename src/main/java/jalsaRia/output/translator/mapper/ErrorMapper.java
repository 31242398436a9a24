/*
 * Contract for a mapper bound to a set of rule names. Translators route errors by getRuleNames and
 * ask mapError for a detail.
 */
package jalsaRia.output.translator.mapper;

import jalsaRia.output.error.ERErrorDetail;
import jalsaRia.output.translator.TranslationContext;

import java.util.Set;

import processingError.ErrorProcessor;

public interface ErrorMapper extends ErrorProcessor
{
	public String [] getRuleNames();
    public ERErrorDetail mapError(TranslationContext translationContext, String ruleName, String subcode);
    public Set getDeclaredSubcodes();
}
