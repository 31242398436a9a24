package hmrc.solronia;

import solronia.AbstractBusinessRule;

/**
 * Business rule intermediate implementation extending a
 * framework-specific/contextual subclass.
 *
 */
public abstract class AbstractHMRCBusinessRule extends AbstractBusinessRule 
{

	/**
	 * Raises an error at quality stage QS3.
	 * @param subCode subCode
	 * @param valueInError valueInError
	 */
	protected void raiseQS3Error(String subCode, Object valueInError) {

		  // This check runs only with assertions enabled; without them an undeclared subcode is
		  // still recorded.
		  assert getDeclaredSubcodes().contains(subCode) :
		    "Undeclared subcode: " + subCode +
		    " in rule class: " + getClass().getName();

		  HMRCBusinessRuleError e = new HMRCBusinessRuleError(this, subCode);
		  e.setValueInError(valueInError);
		  e.setErrorProcessor(this);
		  // The error starts at QS2, so the stage must be set before the error reaches the
		  // collector.
		  e.setQualityStage(QualityStage.QS3);
		  getErrorCollector().addError(e);
		}
	
	/**
	 * Raises an error at quality stage QS3.
	 * @param subCode subCode
	 */
	protected void raiseQS3Error(String subCode) {

		  // As above, this check is skipped when assertions are disabled.
		  assert getDeclaredSubcodes().contains(subCode) :
		    "Undeclared subcode: " + subCode +
		    " in rule class: " + getClass().getName();

		  HMRCBusinessRuleError e = new HMRCBusinessRuleError(this, subCode);
		  e.setErrorProcessor(this);
		  // No value in error is attached here, only the QS3 stage.
		  e.setQualityStage(QualityStage.QS3);
		  getErrorCollector().addError(e);
		}
	}
