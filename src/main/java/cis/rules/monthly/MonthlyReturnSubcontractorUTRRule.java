/*
 * Requires a UTR element under each Subcontractor of the monthly return.
 */
package cis.rules.monthly;

public class MonthlyReturnSubcontractorUTRRule extends AbstractSubcontractorDetailRule
{
	protected String getDetailName()
	{
		return "UTR";
	}
}
