package hmrc.solronia;

import solronia.BusinessRule;
import solronia.BusinessRuleError;

/**
 * Simple extension of {@link BusinessRuleError} with an additional mechanism
 * for indicating HMRCs QS2 / QS3 error classifications.
 *
 * 
 */
public class HMRCBusinessRuleError extends BusinessRuleError {

	/**
    * A stage for the error.
    */
	private QualityStage qualityStage = QualityStage.QS2;
	
	/**
	 * Creates a new <code>HMRCBusinessRuleError</code>.
	 *
	 * @param rule the business rule responsible for the error.
	 * @param subCode subcode for this instance of the business rule.
	 */
	public HMRCBusinessRuleError(BusinessRule rule, String subCode) {
		super(rule, subCode);
	}

	/** 
    * {@inheritDoc}
    */
	public QualityStage getQualityStage() {
		return qualityStage;
	}

	/** 
    * {@inheritDoc}
    */
	public void setQualityStage(QualityStage qualityStage) {
		// The stage starts as QS2 and is switched to QS3 by the rule that raises the error.
		this.qualityStage = qualityStage;
	}
	
   /**
    * {@inheritDoc}
	 */
   public String toString() {
      // The rule must be non-null, since toString is called on it; a missing value in error prints
      // as 'null'.
      return "BusinessRule:" + rule.toString() + ", subCode:" + subCode + ", qs:" + qualityStage + ", valueInError:'" + valueInError + "'";
   }
}
