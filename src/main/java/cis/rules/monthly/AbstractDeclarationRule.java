package cis.rules.monthly;

import cis.rules.common.AbstractCISBusinessRule;

import solronia.registry.DocumentEventDetail;

import xmldoc.DocumentEventType;

/**
 * A declaration of the monthly return that must be completed when the return
 * lists subcontractors.
 */
public abstract class AbstractDeclarationRule extends AbstractCISBusinessRule
{
	// sub code that needs to be returned
	public static final String MUST_BE_COMPLETED = "must be completed";

	// sub codes that need to be returned as part of the rule
	private static final String[] SUBCODES = new String[] { MUST_BE_COMPLETED };

	// data collected
	private String declaration;

	private boolean subcontractorListed;

	/**
	 * @return the name of the declaration's element under Declarations
	 */
	protected abstract String getDeclarationName();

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
		getValueBinder().add("/IRenvelope/CISreturn/Declarations/" + getDeclarationName(), "declaration");
	}

	public void processRule()
	{

		/*
		 * a Subcontractor is listed AND /IRenvelope/CISreturn/Declarations/<declaration> is not
		 * completed
		 */

		if (subcontractorListed && declaration == null)
		{
			raiseError(MUST_BE_COMPLETED);
		}

		declaration = null;
		subcontractorListed = false;
	}

	public void startSubcontractor(DocumentEventDetail detail)
	{
		subcontractorListed = true;
	}

	public void setDeclaration(String declaration)
	{
		this.declaration = declaration;
	}
}
