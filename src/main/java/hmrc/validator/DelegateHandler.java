package hmrc.validator;

import com.jallevel.docValidator.ValidationParams;

import jalsaRia.output.error.JalsaRiaErrorFactory;
import jalsaRia.output.translator.TranslationContext;

/**
 * HMRC pluggable processing for
 * HMRC-specific contribution to implementing {@link DocumentValidator}. To be
 * supplied by applications wishing to configure the document validator for
 * specific data types.
 *
 */
public interface DelegateHandler 
{

	/**
	 * Create instance of {@link HMRCValidationResultInterface} to be post
	 * processed by {@link #processResult}
	 * @param delegate delegate
	 * @param validationParams params
	 * @return HMRCValidationResultInterface result
	 */
	HMRCValidationResultInterface createResult(HMRCValidationDelegate delegate, ValidationParams validationParams);
	
	/**
	 * Post-process a result.
	 * @param result result
	 * @param params params
	 */
	void processResult(HMRCValidationResultInterface result, ValidationParams params);
	
	/**
	 * Create an instance of {@link JalsaRiaErrorFactory} for Eric
	 * compliant response error production in the Eric result
	 * @return JalsaRiaErrorFactory
	 */
	public JalsaRiaErrorFactory createJalsaRiaErrorFactory();
	
	/**
	 * Create translation context for translation of error descriptions, id
	 * attributes and error locations into the eric idioms.
	 * @return TranslationContext
	 */
	public TranslationContext createTranslationContext();
}
