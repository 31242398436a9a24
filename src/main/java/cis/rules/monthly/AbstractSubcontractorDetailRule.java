package cis.rules.monthly;

import cis.rules.common.AbstractCISBusinessRule;

/**
 * A detail that each subcontractor on the monthly return must have.
 */
public abstract class AbstractSubcontractorDetailRule extends AbstractCISBusinessRule
{
	// sub code that needs to be returned
	public static final String MUST_BE_COMPLETED = "must be completed";

	// sub codes that need to be returned as part of the rule
	private static final String[] SUBCODES = new String[] { MUST_BE_COMPLETED };

	// data collected
	private String detail;

	/**
	 * @return the name of the detail's element under Subcontractor
	 */
	protected abstract String getDetailName();

	protected String[] getInvocationPoints()
	{
		return new String[] { "/IRenvelope/CISreturn/Subcontractor" };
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
		getValueBinder().add("/IRenvelope/CISreturn/Subcontractor/" + getDetailName(), "detail");
	}

	public void processRule()
	{

		/*
		 * /IRenvelope/CISreturn/Subcontractor/<detail> is not completed
		 */

		if (detail == null)
		{
			raiseError(MUST_BE_COMPLETED);
		}

		detail = null;
	}

	public void setDetail(String detail)
	{
		this.detail = detail;
	}
}
