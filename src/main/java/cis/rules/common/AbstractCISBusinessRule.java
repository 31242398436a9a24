package cis.rules.common;

import cis.validator.CISNamespaces;

import hmrc.solronia.AbstractHMRCBusinessRule;

/**
 * Base class of the CIS business rules: active, and applied in the CIS
 * verification request and monthly return namespaces.
 */
public abstract class AbstractCISBusinessRule extends AbstractHMRCBusinessRule
{

	public boolean isActive()
	{
		return true;
	}

	protected String[] getApplicableNamespaces()
	{
		return CISNamespaces.ALL_CIS_NAMESPACES;
	}
}
