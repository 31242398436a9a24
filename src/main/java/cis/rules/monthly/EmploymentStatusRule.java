package cis.rules.monthly;

import cis.rules.common.AbstractCISBusinessRule;

import solronia.registry.DocumentEventDetail;

import xmldoc.DocumentEventType;

public class EmploymentStatusRule extends AbstractCISBusinessRule
{
	// sub code that needs to be returned
	public static final String MUST_BE_COMPLETED = "must be completed";

	// sub codes that need to be returned as part of the rule
	private static final String[] SUBCODES = new String[] { MUST_BE_COMPLETED };

	// data collected
	private String employmentStatus;

	private boolean subcontractorListed;

	protected String[] getInvocationPoints()
	{
		return new String[] { "/IRenvelope/CISreturn" };
	}

	public String[] getSubcodes()
	{
		return SUBCODES;
	}

	protected void initializeEventBindings()
	{
		getEventBinder().add("/IRenvelope/CISreturn/Subcontractor", "startSubcontractor", DocumentEventType.startElement);
	}

	protected void initializeValueBindings()
	{
		getValueBinder().add("/IRenvelope/CISreturn/Declarations/EmploymentStatus", "employmentStatus");
	}

	public void processRule()
	{

		/*
		 * a Subcontractor is listed AND /IRenvelope/CISreturn/Declarations/EmploymentStatus is not completed
		 */

		if (subcontractorListed && employmentStatus == null)
		{
			raiseError(MUST_BE_COMPLETED);
		}

		employmentStatus = null;
		subcontractorListed = false;
	}

	public void startSubcontractor(DocumentEventDetail detail)
	{
		subcontractorListed = true;
	}

	public void setEmploymentStatus(String employmentStatus)
	{
		this.employmentStatus = employmentStatus;
	}
}
