package cis.rules.verification;

import cis.collector.SubcontractorCollector;
import cis.rules.common.AbstractCISBusinessRule;

/**
 * For a partnership match the partnership name must be present, and for any other type it must be
 * absent.
 */
public class PartnershipNameRule extends AbstractCISBusinessRule
{
	// sub code returned by the rule
	public static final String NAME_MUST_BE_COMPLETED = "name must be completed";

	public static final String NAME_MUST_NOT_BE_COMPLETED = "name must not be completed";

	// fixed values used in the rule
	private static final String PARTNERSHIP = "partnership";

	private static final String MATCH = "match";

	// sub codes that need to be returned as part of the rule
	private static final String[] SUBCODES = new String[] { NAME_MUST_BE_COMPLETED,
			NAME_MUST_NOT_BE_COMPLETED, "blank", "format" };

	// collected data
	private String type;

	private String action;

	private String name;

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
		getValueBinder().add("/IRenvelope/CISrequest/Subcontractor/Partnership/Name", "name");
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
		 * Subcontractor/Name is completed
		 */

		if (!PARTNERSHIP.equals(type) && name != null)
		{
			// A missing Type counts as not a partnership, so a Name with no Type raises this
			// error.
			raiseError(NAME_MUST_NOT_BE_COMPLETED, "",
					SubcontractorCollector.getExtraLocationInfo());
		}

		/*
		 * /IRenvelope/CISrequest/Subcontractor/Action as string eq match AND Subcontractor/Type
		 * as string eq partnership AND Subcontractor/Name is not completed
		 */
		if (MATCH.equals(action)
				&& PARTNERSHIP.equals(type)
				&& name == null)
		{
			raiseError(NAME_MUST_BE_COMPLETED, "", SubcontractorCollector.getExtraLocationInfo());
		}

		// clear the fields

		type = null;
		// Without this reset, a Name from one Subcontractor would be tested against the next one.
		name = null;
		action = null;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setType(String type)
	{
		this.type = type;
	}
}
