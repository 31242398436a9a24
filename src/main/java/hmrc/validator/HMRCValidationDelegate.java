package hmrc.validator;

import com.jallevel.docValidator.ValidationParams;
import com.jallevel.docValidator.ValidationResultInterface;

import jalsaRia.output.EricErrorResponseGenerator;
import jalsaRia.output.JalsaRiaParams;
import jalsaRia.output.JalsaRiaPostValidationDelegate;
import jalsaRia.output.IREnvelopeDetails;
import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.error.JalsaRiaErrorFactory;
import jalsaRia.output.bravavia.BravaViaEnvelopeFilter;
import jalsaRia.output.translator.TranslationContext;

import bravavia.header.BravaViaHeaderDetails;

import hmrc.solronia.QualityStage;
import hmrc.validator.result.ValidationStatus;

import java.io.Writer;
import java.util.Iterator;
import java.util.List;

/**
 * {@link PostValidationDelegate} which builds an instance of
 * {@link HMRCValidationResultInterface} and passes to {@link DelegateHandler}
 * for further tailored processing. Allows HMRC specific extensions to the
 * default document validation API to be made.
 *
 */
public abstract class HMRCValidationDelegate extends JalsaRiaPostValidationDelegate 
{

	/**
	 * Appendable for Eric error responses
	 * @param params JalsaRiaParams params
	 * @param out writer
	 */
	public HMRCValidationDelegate(JalsaRiaParams params, Writer out) 
	{
		super(params, out);
	}

	/**
	 * Delegate handler for HMRC specific processing requirements
	 */
	private DelegateHandler delegateHandler;

	/**
	 * BravaVia header details
	 */
	private BravaViaHeaderDetails bravaViaHeaderDetails;

	/**
	 * IR payload details
	 */
	private IREnvelopeDetails irEnvelopeDetails;

	/**
	 * Set the {@link DelegateHandler} instance used to delegate
	 * @param delegateHandler delegateHandler
	 */
	public void setDelegateHandler(DelegateHandler delegateHandler) 
	{
		this.delegateHandler = delegateHandler;
	}

	/**
	 * Set details to append to response
	 * @param bravaViaHeaderDetails
	 */
	public void setBravaViaHeaderDetails(BravaViaHeaderDetails bravaViaHeaderDetails) 
	{
		this.bravaViaHeaderDetails = bravaViaHeaderDetails;
	}

	/**
	 * Return the values used to append to the response
	 * @return BravaViaHeaderDetails details
	 */
	public BravaViaHeaderDetails getBravaViaHeaderDetails() 
	{
		return bravaViaHeaderDetails;
	}

	/**
	 * @param details details
	 */
	public void setIREnvelopeDetails(IREnvelopeDetails details) 
	{
		irEnvelopeDetails = details;
	}

	/**
	 * @return IREnvelopeDetails details
	 */
	public IREnvelopeDetails getIREnvelopeDetails() 
	{
		return irEnvelopeDetails;
	}

	/**
	 * @param errors error
	 * @param params params
	 * @return ValidationResultInterface result
	 */
	public ValidationResultInterface createResult(List errors,
			ValidationParams params) 
			{

		// The params must be HMRCValidationParams, or this throws ClassCastException.
		HMRCValidationParams hmrcParams = (HMRCValidationParams) params;

		// Each call adds one more filter and one more response generator to this delegate.
		if(hmrcParams.isSuppressGatewayEnvelopeErrors()) 
		{
			getErrorMapper().addEricErrorFilter(new BravaViaEnvelopeFilter());
		}

		// Add an HMRC to Eric mapping response generator on response.
		// Additional transformations can be made here on an Ericresponseparams
		// instance.
		addResponseGenerator(new EricErrorResponseGenerator());

		// The default handler calls createHMRCResult, which throws unless a subclass overrides it.
		HMRCValidationResultInterface result = getDelegateHandler().createResult(this, params);

		// Map errors to Eric-a-like errors
		List jalsaRiaErrors = mapErrors(errors);

		// The errors are mapped first because the counts below read the stage from the mapped
		// errors.
		result.setJalsaRiaErrors(jalsaRiaErrors);

		// Count the errors
		countErrors(result, jalsaRiaErrors);

		// These details are null if no provider or collector set them.
		result.setBravaViaHeaderDetails(bravaViaHeaderDetails);
		result.setIrEnvelopeDetails(irEnvelopeDetails);

		// The handler runs last, so it sees errors, counts and details already in place.
		getDelegateHandler().processResult(result, params);

		return result;
	}

	/**
	 * @return DelegateHandler handler
	 */
	protected DelegateHandler getDelegateHandler() 
	{
		// The handler is created lazily; after setDelegateHandler(null), the next call falls back
		// to the default.
		if(delegateHandler == null) 
		{
			delegateHandler = createDefaultDelegateHandler();
		}

		return delegateHandler;
	}

	/**
	 * Method to override errorFactory to specify the response factory that
	 * builds Eric error descriptions/attributes and so on when those errors
	 * occur. If this component is unspecified then no translation will be
	 * carried out
	 * @return JalsaRiaErrorFactory
	 */
	protected JalsaRiaErrorFactory createJalsaRiaErrorFactory() 
	{
		return getDelegateHandler().createJalsaRiaErrorFactory();
	}

	/**
	 * Create an HMRC translation context. Return null here if no translation is
	 * required
	 * @return TranslationContext
	 */
	protected TranslationContext createTranslationContext() 
	{
		return getDelegateHandler().createTranslationContext();
	}

	/**
	 * Create result hook.
	 * @return HMRCValidationResultInterface result
	 */
	protected HMRCValidationResultInterface createHMRCResult() 
	{
		// This always throws; any subclass that relies on the default handler must override it.
		throw new UnsupportedOperationException();
	}

	/**
	 * Create default delegate handler
	 * @return DelegateHandler
	 */
	protected DelegateHandler createDefaultDelegateHandler() 
	{
		return new DefaultDelegateHandler();
	}

	/**
	 * Counts the HMRC error levels 2 and 3 errors and sets the validation
	 * status of {@link HMRCValidationResultInterface}
	 * @param hmrcResult
	 * @param jalsaRiaErrors
	 */
	private static void countErrors(HMRCValidationResultInterface hmrcResult, List jalsaRiaErrors) 
	{
		// An error at any stage other than QS2 or QS3 counts toward neither, and a null stage
		// throws NullPointerException. For example, 2 QS2 errors and no QS3 errors give QS2 FAILED
		// with a count of 2 and QS3 PASSED with a count of 0.
		int qs2Count = 0;
		int qs3Count = 0;

		// Split the errors in according to qs stage and generate a result
		for (Iterator iterator = jalsaRiaErrors.iterator(); iterator.hasNext();) 
		{
			JalsaRiaError error = (JalsaRiaError) iterator.next();
			if(error.getStage().equals(QualityStage.QS2)) 
			{
				qs2Count++;
			}
			else 
				if(error.getStage().equals(QualityStage.QS3)) 
				{
					qs3Count++;
				}
		}

		hmrcResult.getQS2Result().setErrorCount(qs2Count);
		hmrcResult.getQS3Result().setErrorCount(qs3Count);

		hmrcResult.getQS2Result().setValidationStatus(qs2Count > 0 ? ValidationStatus.FAILED : ValidationStatus.PASSED);
		hmrcResult.getQS3Result().setValidationStatus(qs3Count > 0 ? ValidationStatus.FAILED : ValidationStatus.PASSED);
	}

	/**
	 * Default delegate handler implementation
	 *
	 */
	protected static class DefaultDelegateHandler implements DelegateHandler 
	{

		public HMRCValidationResultInterface createResult(
				HMRCValidationDelegate delegate, ValidationParams params) 
				{
			return delegate.createHMRCResult();
		}

		/**
		 * By default there is no post-processing.
		 */
		public void processResult(HMRCValidationResultInterface hmrcValidationResult, ValidationParams params) 
		{

		}

		public JalsaRiaErrorFactory createJalsaRiaErrorFactory() 
		{
			return null;
		}

		@Override
		public TranslationContext createTranslationContext() 
		{
			return null;
		}

	}
}
