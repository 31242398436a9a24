/*
 * Two-step contract: supply a validation result, then request its text.
 */
package com.jallevel.hmrc.dtc.view.result;

import hmrc.validator.result.HMRCValidationResult;

public interface ValidationResultFormatter
{

   public String format();

   public void setValidationResult( HMRCValidationResult result );
}
