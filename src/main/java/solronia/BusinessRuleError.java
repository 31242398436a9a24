package solronia;

import processingError.AbstractProcessingError;
import processingError.ProcessingError;

/**
 * The error raised by a {@link BusinessRule}.  The rule name and sub-code
 * identify the error; a rule that handles another error (for example a
 * document error) chains it to the error it raises.
 */
public class BusinessRuleError extends AbstractProcessingError {
  protected BusinessRule rule;
  protected String subCode;
  protected Object valueInError;
  private Object extraInfo;
  private String xPathLocation;

  /**
   * @param rule the business rule responsible for the error
   * @param subCode sub-code of the error within that rule
   */
  public BusinessRuleError(BusinessRule rule, String subCode) {
    super(null);
    this.rule = rule;
    this.subCode = subCode;
  }

  /**
   * @return the name of the rule that raised this error
   */
  public String getRuleName() {
    return rule.getName();
  }

  public String getSubCode() {
    return subCode;
  }

  public String getErrorCode() {
    return subCode;
  }

  public Object getValueInError() {
    return valueInError;
  }

  public void setValueInError(Object valueInError) {
    this.valueInError = valueInError;
  }

  public Object getExtraInfo() {
    return extraInfo;
  }

  public void setExtraInfo(Object extraInfo) {
    this.extraInfo = extraInfo;
  }

  public String getXPathLocation() {
    return xPathLocation;
  }

  public void setXPathLocation(String xPathLocation) {
    this.xPathLocation = xPathLocation;
  }

  /**
   * @return the original error of the chained error, or this error if
   *         nothing is chained
   */
  public Object getOriginalError() {
    ProcessingError chained = getChainedError();
    return chained != null ? chained.getOriginalError() : this;
  }

  public String toString() {
    return "BusinessRule:" + rule + ", subCode:" + subCode + ", valueInError:'" + valueInError + "'";
  }
}
