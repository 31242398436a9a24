/*
 * Concrete CIS result, inheriting all its behaviour unchanged.
 */
package cis.validator;

import hmrc.validator.HMRCValidationResultBean;

public class CISValidationResultBean extends HMRCValidationResultBean implements CISValidationResult {
	private static final long serialVersionUID = 1L;
}
