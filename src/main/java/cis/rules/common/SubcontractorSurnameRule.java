package cis.rules.common;

public class SubcontractorSurnameRule extends AbstractCISBusinessRule
{
	// sub code that needs to be returned
	public static final String BAD_FIRST_CHARACTER = "bad first character";

	// sub codes that need to be returned as part of the rule
	private static final String[] SUBCODES = new String[] { BAD_FIRST_CHARACTER };

	// data collected
	private String surname;

	protected String[] getInvocationPoints()
	{
		return new String[] { "/IRenvelope/CISrequest/Subcontractor", "/IRenvelope/CISreturn/Subcontractor" };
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
		getValueBinder().add("/IRenvelope/CISrequest/Subcontractor/Name/Sur", "surname");
		getValueBinder().add("/IRenvelope/CISreturn/Subcontractor/Name/Sur", "surname");
	}

	public void processRule()
	{

		/*
		 * Subcontractor/Name/Sur is completed AND its first character is not a letter
		 */

		if (surname != null && surname.length() > 0 && !Character.isLetter(surname.charAt(0)))
		{
			raiseError(BAD_FIRST_CHARACTER, surname);
		}

		surname = null;
	}

	public void setSurname(String surname)
	{
		this.surname = surname;
	}
}
