package cis.rules.verification;

import cis.collector.SubcontractorCollector;
import cis.rules.common.AbstractCISBusinessRule;

import java.util.HashSet;
import java.util.Set;

public class SubcontractorUTRRule extends AbstractCISBusinessRule
{
	// sub code that needs to be returned
	public static final String UTR_MUST_BE_COMPLETED = "utr must be completed";

	// fixed values used in the rule
	private static final String MATCH = "match";

	// sub codes that need to be returned as part of the rule
	private static final String[] SUBCODES = new String[] { UTR_MUST_BE_COMPLETED, "blank", "format" };

	/**
	 * Partnership is left out because its UTR is checked by PartnershipUTRRule against
	 * Partnership/UTR. A missing or differently cased Type never matches, since
	 * HashSet.contains(null) is false.
	 */
	private static final Set BUSINESS_TYPES = new HashSet();

	static
	{
		BUSINESS_TYPES.add("soletrader");
		BUSINESS_TYPES.add("company");
		BUSINESS_TYPES.add("trust");

	}

	// data collected
	private String utr;

	private String type;

	private String action;

	protected String[] getInvocationPoints()
	{
		return new String[] { "/IRenvelope/CISrequest/Subcontractor" };
	}

	public String[] getSubcodes()
	{
		return SUBCODES;
	}

	protected void initializeEventBindings()
	{
	}

	protected void initializeValueBindings()
	{
		getValueBinder().add("/IRenvelope/CISrequest/Subcontractor/UTR", "utr");
		getValueBinder().add("/IRenvelope/CISrequest/Subcontractor/Type", "type");
		getValueBinder().add("/IRenvelope/CISrequest/Subcontractor/Action", "action");
	}

	public void processRule()
	{

		/*
		 * /IRenvelope/CISrequest/Subcontractor/Type IN list soletrader, company, trust AND
		 * /IRenvelope/CISrequest/Subcontractor/Action as string eq match AND Subcontractor/UTR is
		 * not completed
		 */

		if (BUSINESS_TYPES.contains(type) && MATCH.equals(action)
				&& utr == null)
		{
			raiseError(UTR_MUST_BE_COMPLETED, "", SubcontractorCollector.getExtraLocationInfo());
		}

		// Reset so the next Subcontractor is judged only on its own values.
		utr = null;
		action = null;
		type = null;

	}

	public void setUtr(String utr)
	{
		this.utr = utr;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setType(String type)
	{
		this.type = type;
	}
}
