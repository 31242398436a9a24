package processingError;

import java.util.List;

/**
 * <p>Interface to define a processing error</p>
 *
 * <p>Interface defining an object which is capable of recording errors
 * within processed document.</p>
 *
 */
public interface ProcessingError{

    /**
     * Key name for extra error data; see getErrorExtraInfo on collectors.
     */
    public final static String ERROR_EXTRA_INFO = "ERROR_EXTRA_INFO";

    /**
     * Produce the internal name of the rule which raised the error
     * @return the rule's internal name
     */
    public String getRuleName();

    /**
     * Get the rule sub-code for the error
     * @return the rule sub-code
     */
    public String getSubCode();

    /**
     * return the invalid value of the field which raised the error
     * @return the value causing error
     */
    public Object getValueInError();

    /**
     * Return the location of the error
     * @return the error location
     */
    public Location getLocation();

    /**
    * Return the XPath location of the error
    * @return
    */
    public String getXPathLocation();


    /**
     * AbstractProcessingError builds this as ruleName.subCode.
     */
    public String getDescription();


    public Object getExtraInfo();


    /**
     * @return the chained error or null if no chained error
     */
    public ProcessingError getChainedError();
    
    /**
     * @return the original Exception or ProcessingError
     */
    public Object getOriginalError();

	/**
	 * Null unless one was set on the error.
	 */
	public ErrorProcessor getErrorProcessor();

	public String getErrorCode();

	public String getMessage();

    /**
     * AbstractProcessingError returns its live list; additions through addApplicationData show up
     * in it.
     */
    public List getApplicationData();
}
