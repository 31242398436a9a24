package hmrc.validator;

import com.jallevel.docValidator.DocumentValidatorImplementor;
import com.jallevel.docValidator.PostValidationDelegate;
import com.jallevel.docValidator.ValidationParams;
import com.jallevel.docValidator.ValidatorProvider;

import jalsaRia.output.BravaViaEnvelopeGenerator;

import bravavia.header.GatewayEnvelopeEntityResolutionTable;

import hmrc.validator.rules.IREnvelopeRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import xmldoc.util.ClasspathEntityResolver;
import xmldoc.util.EntityResolver;

/**
 * Validator provider to handle GatewayEnvelope. Takes an additional
 * configuration step which may be used to control the namespaces for which
 * {@link IREnvelopeRule} is applied.
 *
 */
public class GatewayEnvelopeValidatorProvider implements ValidatorProvider 
{

	/**
	 * Thread local instance to hold the IR namespaces used to configure the
	 * {@link IREnvelopeRule}.
	 */
	private static final ThreadLocal local = new ThreadLocal();

	/**
	 * Add a namespace for which the IRenvelope rule logic will be applied.
	 * @param namespace namespace
	 */
	public static void addIRNamespace(String namespace) 
	{

		// The list exists only between init and destroy on this thread; outside that window, or
		// for a null namespace, nothing is recorded.
		List list = (List) local.get();

		if(list != null && namespace != null) 
		{
			list.add(namespace);
		}
	}

	/**
	 * Add an array of namespaces for which the IRenvelope rule logic will be
	 * applied.
	 * 
	 * @param namespaces namespaces
	 */
	public static void addIRNamespaces(String[] namespaces) 
	{
		// A null array throws NullPointerException from Arrays.asList.
		addIRNamespaces(Arrays.asList(namespaces));
	}

	/**
	 * Add a collection of namespaces for which the IRenvelope rule logic will
	 * be applied
	 * @param c c
	 */
	public static void addIRNamespaces(Collection c) 
	{

		// Null elements are skipped by addIRNamespace; a non-String element throws
		// ClassCastException.
		for (Iterator iter = c.iterator(); iter.hasNext();) 
		{
			addIRNamespace((String) iter.next());
		}
	}

	/** {@inheritDoc} */
	public void init(DocumentValidatorImplementor implementor) 
	{
		// A fresh list drops any namespaces left on this thread from an earlier run.
		local.set(new ArrayList());
	}

	/** {@inheritDoc} */
	public EntityResolver getEntityResolver(ValidationParams params) 
	{

		// The params must be HMRCValidationParams; the entity table follows the envelope version.
		String[][] table = GatewayEnvelopeEntityResolutionTable.getEntityResolutionTable(((HMRCValidationParams) params).getEnvelopeVersion());

		return new ClasspathEntityResolver(table);
	}

	/** {@inheritDoc} */
	public void provisionNamespace(String namespace,
			DocumentValidatorImplementor implementor) 
			{

		// Only the envelope namespace gets these processors and rules; other namespaces are left
		// unchanged.
		if(namespace.equals("http://www.bravavia.gov.uk/CM/envelope")) 
		{

			HMRCValidationParams params = (HMRCValidationParams) implementor.getParams();

			List list = (List) local.get();

			// Without init on this thread, no IREnvelopeRule is added.
			if(list != null) 
			{
				// The namespaces are copied here, so any added after this point do not reach the
				// rule.
				String[] irNamespaces = (String[]) list.toArray(new String[] {});

				// Add IR Rule for additional namespaces
				implementor.addBusinessRule(new IREnvelopeRule(irNamespaces));
			}

			// Add BravaVia header collector
			BravaViaHeaderCollector headerCollector = new BravaViaHeaderCollector();
			implementor.addElementProcessor(headerCollector);

			// Add hmrc business rules
			for (String rulePackage : (Set<String>) params.getHmrcRulePackages(namespace)) 
			{
				implementor.addBusinessRules(rulePackage);
			}

			// Register post validation response processing
			PostValidationDelegate delegate = implementor.getDelegate();

			// The same collector feeds both the delegate and the envelope generator, so both see
			// the header values from this document.
			if(delegate instanceof HMRCValidationDelegate) 
			{
				HMRCValidationDelegate hmrcDelegate = (HMRCValidationDelegate) 
				delegate;

				hmrcDelegate.setBravaViaHeaderDetails(headerCollector);

				hmrcDelegate.addResponseGenerator(new BravaViaEnvelopeGenerator(headerCollector));
			}

		}
	}

	/** {@inheritDoc} */
	public void destroy() 
	{
		// After this, addIRNamespace on this thread does nothing until the next init.
		local.set(null);
	}
}
