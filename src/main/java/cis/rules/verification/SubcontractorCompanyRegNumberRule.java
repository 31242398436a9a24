package cis.rules.verification;

import cis.collector.SubcontractorCollector;
import cis.rules.common.AbstractCISBusinessRule;

/**
 * Raises "crn must be completed" under the same condition as NINORule, so a partnership match with
 * no NINO, UTR or CRN gets both errors.
 */
public class SubcontractorCompanyRegNumberRule extends AbstractCISBusinessRule
{

	// sub code returned by the rule
	public static final String CRN_MUST_BE_COMPLETED = "crn must be completed";

	// fixed values used in the rule
	private static final String PARTNERSHIP = "partnership";

	private static final String MATCH = "match";

	// sub codes that need to be returned as part of the rule
	private static final String[] SUBCODES = new String[] { CRN_MUST_BE_COMPLETED, "blank", "format" };

	// data collected
	private String crn;

	private String type;

	private String action;

	private String nino;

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
		getValueBinder().add("/IRenvelope/CISrequest/Subcontractor/CRN", "crn");
		getValueBinder().add("/IRenvelope/CISrequest/Subcontractor/Type", "type");
		getValueBinder().add("/IRenvelope/CISrequest/Subcontractor/Action", "action");
		getValueBinder().add("/IRenvelope/CISrequest/Subcontractor/NINO", "nino");
		getValueBinder().add("/IRenvelope/CISrequest/Subcontractor/UTR", "utr");
	}

	/**
	 * All three identifiers must be absent; any one of NINO, UTR or CRN suppresses the error. Type
	 * and Action must match exactly, case included.
	 */
	public void processRule()
	{

		/*
		 * /IRenvelope/CISrequest/Subcontractor/Type as string eq partnership AND Subcontractor/NINO
		 * is not completed AND Subcontractor/UTR is not completed AND
		 * /IRenvelope/CISrequest/Subcontractor/Action as string eq match AND Subcontractor/CRN is
		 * not completed
		 */
		if (PARTNERSHIP.equals(type) && nino == null && utr == null && MATCH.equals(action)
				&& crn == null)
		{
			raiseError(CRN_MUST_BE_COMPLETED, "", SubcontractorCollector.getExtraLocationInfo());
		}
		// Reset after each Subcontractor so that values never leak into the next one.
		type = null;
		nino = null;
		utr = null;
		action = null;
		crn = null;

	}

	public void setCrn(String crn)
	{
		this.crn = crn;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setNino(String nino)
	{
		this.nino = nino;
	}

	public void setUtr(String utr)
	{
		this.utr = utr;
	}
}
