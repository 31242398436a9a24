/*
 * Marker type for CIS validation results. It adds no members.
 */
package cis.validator;

import hmrc.validator.result.HMRCValidationResult;

public interface CISValidationResult extends HMRCValidationResult {
}
