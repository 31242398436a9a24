/*
 * Requires a TotalPayments element under each Subcontractor of the monthly return.
 */
package cis.rules.monthly;

public class TotalPaymentsRule extends AbstractSubcontractorDetailRule
{
	protected String getDetailName()
	{
		return "TotalPayments";
	}
}
