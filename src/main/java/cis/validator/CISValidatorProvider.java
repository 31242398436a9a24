/*
 * Plugs the CIS document types into the validator. init registers the CIS namespaces with the
 * gateway envelope provider, and getEntityResolver resolves schemas from CISEntityResolutionTable.
 * provisionNamespace is called with a namespace and acts only on the two CIS namespaces. For those
 * it wires collectors, the business rules in cis.rules, response generators and error mappers onto
 * the implementor and its delegate. Both namespaces get the same collectors, rules and mappers;
 * only the response generators differ.
 */
package cis.validator;

import cis.collector.ContractorCollector;
import cis.collector.SubcontractorCollector;
import cis.response.CISMonthlyReturnSuccessResponseGenerator;
import cis.response.CISVerificationResponseGenerator;

import com.jallevel.docValidator.DocumentValidatorImplementor;
import com.jallevel.docValidator.ValidationParams;
import com.jallevel.docValidator.ValidatorProvider;

import jalsaRia.output.SuccessResponseGenerator;

import bravavia.header.BravaViaHeaderDetails;

import hmrc.validator.GatewayEnvelopeValidatorProvider;
import hmrc.validator.StandardIREnvelopeCollector;

import xmldoc.util.ClasspathEntityResolver;
import xmldoc.util.EntityResolver;

public class CISValidatorProvider implements ValidatorProvider {

	public EntityResolver getEntityResolver(ValidationParams params) {
		return new ClasspathEntityResolver(CISEntityResolutionTable.getEntityResolutionTable());
	}

	public void init(DocumentValidatorImplementor implementor) {
		GatewayEnvelopeValidatorProvider.addIRNamespaces(CISNamespaces.ALL_CIS_NAMESPACES);
	}

	public void provisionNamespace(String namespace, DocumentValidatorImplementor implementor) {
		if (CISNamespaces.CIS_VERIFICATION_REQUEST.equals(namespace) || CISNamespaces.CIS_MONTHLY_RETURN.equals(namespace)) {
			
			// Create the collector for the inner IRenvelope document
			StandardIREnvelopeCollector collector = new StandardIREnvelopeCollector(namespace);
			// The envelope collector is held in a local because the delegate and the success
			// response generators also take it.
			implementor.addElementProcessor(collector);
			implementor.addElementProcessor(new ContractorCollector());
			implementor.addElementProcessor(new SubcontractorCollector());
			implementor.addBusinessRules("cis.rules");	
			
			// Set up the delegate
			CISValidationDelegate delegate = (CISValidationDelegate) implementor.getDelegate();
			delegate.setIREnvelopeDetails(collector);
			
			//Define our response generators
			BravaViaHeaderDetails bravaViaHeaderDetails = delegate.getBravaViaHeaderDetails();
			// A verification request gets a SuccessResponseGenerator with its first flag true,
			// plus CISVerificationResponseGenerator. A monthly return gets the flag false, plus a
			// monthly-return generator built on the same collector.
			if (CISNamespaces.CIS_VERIFICATION_REQUEST.equals(namespace)) {				
				delegate.addResponseGenerator(new SuccessResponseGenerator(bravaViaHeaderDetails, collector, true, true, true));
				delegate.addResponseGenerator(new CISVerificationResponseGenerator());
			}
			else {
				delegate.addResponseGenerator(new SuccessResponseGenerator(bravaViaHeaderDetails, collector, false, true, true));
				delegate.addResponseGenerator(new CISMonthlyReturnSuccessResponseGenerator(collector));
			}
	
			// Add error mappers
			delegate.addErrorMappers("cis.mappers");	
			delegate.addGenericMappers("cis.mappers.generic");
		}
	}

	/**
	 * Nothing is held that needs releasing.
	 */
	public void destroy() {
	}
}
