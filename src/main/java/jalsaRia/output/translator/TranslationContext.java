/*
 * Marker type with no methods, passed through to mappers and error beans.
 */
package jalsaRia.output.translator;

public interface TranslationContext
{
}
