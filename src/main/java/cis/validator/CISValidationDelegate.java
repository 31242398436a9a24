/*
 * Delegate for CIS runs: it maps errors through an IREnvelopeMapper and adds
 * FilterBizErrorsIfDocErrors only in compatibility mode. It creates CISValidationResultBean
 * results, which lets CISValidator cast its result to CISValidationResult.
 */
package cis.validator;

import cis.mappers.common.IREnvelopeMapper;

import jalsaRia.output.filters.FilterBizErrorsIfDocErrors;

import hmrc.validator.HMRCValidationDelegate;
import hmrc.validator.HMRCValidationResultInterface;

import java.io.Writer;

class CISValidationDelegate extends HMRCValidationDelegate {

	CISValidationDelegate(CISValidationParams params, Writer writer) {
		super(params.getResponseParams(), writer);
		
		addErrorMapper(new IREnvelopeMapper());
		
		// Apply "CHRIS Compatibility" filters if necessary
		if (params.isChrisCompatibilityEnabled()) {
			addErrorFilter(new FilterBizErrorsIfDocErrors());
		}
	}
			
	public HMRCValidationResultInterface createHMRCResult() {
		return new CISValidationResultBean();
	}
}
