package cis.rules.monthly;

import cis.rules.common.AbstractCISBusinessRule;

import solronia.registry.DocumentEventDetail;

import xmldoc.DocumentEventType;

public class NilReturnIndicatorRule extends AbstractCISBusinessRule
{
	// sub code that needs to be returned
	public static final String MUST_NOT_BE_COMPLETED = "must not be completed";

	// sub codes that need to be returned as part of the rule
	private static final String[] SUBCODES = new String[] { MUST_NOT_BE_COMPLETED };

	// data collected
	private String nilReturn;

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
		getValueBinder().add("/IRenvelope/CISreturn/NilReturn", "nilReturn");
	}

	public void processRule()
	{

		/*
		 * /IRenvelope/CISreturn/NilReturn is completed AND a Subcontractor is listed
		 */

		if (nilReturn != null && subcontractorListed)
		{
			raiseError(MUST_NOT_BE_COMPLETED, nilReturn);
		}

		nilReturn = null;
		subcontractorListed = false;
	}

	public void startSubcontractor(DocumentEventDetail detail)
	{
		subcontractorListed = true;
	}

	public void setNilReturn(String nilReturn)
	{
		this.nilReturn = nilReturn;
	}
}
