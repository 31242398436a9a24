/*
 * Raises an error when a return lists subcontractors without the EmploymentStatus declaration.
 */
package cis.rules.monthly;

public class EmploymentStatusRule extends AbstractDeclarationRule
{
	protected String getDeclarationName()
	{
		return "EmploymentStatus";
	}
}
