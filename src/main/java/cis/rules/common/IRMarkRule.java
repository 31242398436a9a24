package cis.rules.common;

public class IRMarkRule extends AbstractCISBusinessRule
{
	// sub code that needs to be returned
	public static final String IRMARK_MANDATORY = "IRMark Mandatory";

	// sub codes that need to be returned as part of the rule
	private static final String[] SUBCODES = new String[] { IRMARK_MANDATORY };

	// data collected
	private String irMark;

	protected String[] getInvocationPoints()
	{
		return new String[] { "/IRenvelope/IRheader" };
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
		getValueBinder().add("/IRenvelope/IRheader/IRmark", "irMark");
	}

	public void processRule()
	{

		/*
		 * /IRenvelope/IRheader/IRmark is not completed
		 */

		if (irMark == null)
		{
			raiseError(IRMARK_MANDATORY);
		}

		irMark = null;
	}

	public void setIrMark(String irMark)
	{
		this.irMark = irMark;
	}
}
