/*
 * Flags a partnership subcontractor sent for matching with none of NINO, UTR or CRN. Value
 * bindings feed the Subcontractor's child values into the setters. processRule then evaluates them
 * once for each Subcontractor element and resets every field to null, so each element is judged
 * only on its own values.
 */
package cis.rules.verification;

import cis.collector.SubcontractorCollector;
import cis.rules.common.AbstractCISBusinessRule;

public class NINORule extends AbstractCISBusinessRule
{
	/**
	 * Subcode raised by processRule. It is also the first entry in SUBCODES.
	 */
	public static final String NINO_MUST_BE_COMPLETED = "nino must be completed";

	private static final String PARTNERSHIP = "partnership";

	private static final String MATCH = "match";

	/**
	 * Subcodes the rule declares. processRule itself raises only NINO_MUST_BE_COMPLETED.
	 */
	private static final String[] SUBCODES = new String[] { NINO_MUST_BE_COMPLETED, "blank", "format" };

	/**
	 * Collected values. The rule reads null as "not completed".
	 */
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

	/**
	 * Each path is bound to a property name that matches a setter below, for example NINO to
	 * setNino.
	 */
	protected void initializeValueBindings()
	{
		getValueBinder().add("/IRenvelope/CISrequest/Subcontractor/NINO", "nino");
		getValueBinder().add("/IRenvelope/CISrequest/Subcontractor/CRN", "crn");
		getValueBinder().add("/IRenvelope/CISrequest/Subcontractor/Type", "type");
		getValueBinder().add("/IRenvelope/CISrequest/Subcontractor/Action", "action");
		getValueBinder().add("/IRenvelope/CISrequest/Subcontractor/UTR", "utr");
	}

	/**
	 * The strings are compared exactly and case-sensitively. Type "partnership" with action
	 * "match" and all three identifiers null raises the error. Supplying any one identifier, or a
	 * type of "Partnership", does not.
	 */
	public void processRule()
	{

		/* /IRenvelope/CISrequest/Subcontractor/Type as string eq partnership AND Subcontractor/UTR
		 * is not completed AND Subcontractor/CRN is not completed AND
		 * /IRenvelope/CISrequest/Subcontractor/Action as string eq match AND Subcontractor/NINO is
		 * not completed
		 */
		if (PARTNERSHIP.equals(type) && utr == null && crn == null && MATCH.equals(action)
				&& nino == null)
		{
			raiseError(NINO_MUST_BE_COMPLETED, "", SubcontractorCollector.getExtraLocationInfo());
		}
		// The fields are cleared after every evaluation, whether or not an error was raised.
		type = null;
		utr = null;
		crn = null;
		action = null;
		nino = null;

	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setCrn(String crn)
	{
		this.crn = crn;
	}

	public void setNino(String nino)
	{
		this.nino = nino;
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
