/*
 * Raises an error when a return lists subcontractors without the Verification declaration.
 */
package cis.rules.monthly;

public class VerificationRule extends AbstractDeclarationRule
{
	protected String getDeclarationName()
	{
		return "Verification";
	}
}
