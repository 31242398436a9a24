package hmrc.validator;

/**
 * Exception if submission could not be parsed 
 *
 */
public class SubmissionParseException extends Exception 
{

	/**
	 * @param e Parse Exception
	 */
	public SubmissionParseException(Exception e) 
	{
		// The parse failure is kept as the cause, so it stays reachable through getCause.
		super(e);
	}

}
