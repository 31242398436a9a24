package cis.rules.verification;

import cis.collector.SubcontractorCollector;
import cis.rules.common.AbstractCISBusinessRule;

/**
 * Reads the UTR under Partnership, not the Subcontractor/UTR that NINORule and
 * SubcontractorCompanyRegNumberRule test.
 */
public class PartnershipUTRRule extends AbstractCISBusinessRule
{
	// sub code returned
	public static final String UTR_MUST_BE_COMPLETED = "utr must be completed";

	public static final String UTR_MUST_NOT_BE_COMPLETED = "utr must not be completed";

	// fixed values used in the rule
	private static final String PARTNERSHIP = "partnership";

	private static final String MATCH = "match";

	// sub codes that need to be returned as part of the rule
	private static final String[] SUBCODES = new String[] { UTR_MUST_BE_COMPLETED,
			UTR_MUST_NOT_BE_COMPLETED, "blank", "format" };

	// collected data
	private String type;

	private String action;

	private String utr;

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
		getValueBinder().add("/IRenvelope/CISrequest/Subcontractor/Partnership/UTR", "utr");
		getValueBinder().add("/IRenvelope/CISrequest/Subcontractor/Type", "type");
		getValueBinder().add("/IRenvelope/CISrequest/Subcontractor/Action", "action");
	}

	/**
	 * The two checks need opposite Type values, so this raises at most one error per
	 * Subcontractor.
	 */
	public void processRule()
	{

		/*
		 * /IRenvelope/CISrequest/Subcontractor/Type as string neq partnership AND
		 * Subcontractor/UTR is completed
		 */
		if (!PARTNERSHIP.equals(type) && utr != null)
		{
			// A missing Type counts as not a partnership, so a Partnership UTR with no Type lands
			// here.
			raiseError(UTR_MUST_NOT_BE_COMPLETED, "",
					SubcontractorCollector.getExtraLocationInfo());
		}

		/*
		 * /IRenvelope/CISrequest/Subcontractor/Action as string eq match AND Subcontractor/Type
		 * as string eq partnership AND Subcontractor/UTR is not completed
		 */
		if (MATCH.equals(action) && PARTNERSHIP.equals(type)
				&& utr == null)
		{
			raiseError(UTR_MUST_BE_COMPLETED, "", SubcontractorCollector.getExtraLocationInfo());
		}
		// Reset so the next Subcontractor starts with nothing collected.
		utr = null;
		type = null;
		action = null;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setUtr(String utr)
	{
		this.utr = utr;
	}
}
