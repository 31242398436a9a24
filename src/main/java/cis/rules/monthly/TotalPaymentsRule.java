package cis.rules.monthly;

import cis.rules.common.AbstractCISBusinessRule;

public class TotalPaymentsRule extends AbstractCISBusinessRule
{
	// sub code that needs to be returned
	public static final String MUST_BE_COMPLETED = "must be completed";

	// sub codes that need to be returned as part of the rule
	private static final String[] SUBCODES = new String[] { MUST_BE_COMPLETED };

	// data collected
	private String totalPayments;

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
		getValueBinder().add("/IRenvelope/CISreturn/Subcontractor/TotalPayments", "totalPayments");
	}

	public void processRule()
	{

		/*
		 * /IRenvelope/CISreturn/Subcontractor/TotalPayments is not completed
		 */

		if (totalPayments == null)
		{
			raiseError(MUST_BE_COMPLETED);
		}

		totalPayments = null;
	}

	public void setTotalPayments(String totalPayments)
	{
		this.totalPayments = totalPayments;
	}
}
