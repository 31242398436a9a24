package processingError;

import java.util.List;

public interface ProcessingErrorCollector
{

    /**
     * Throws the unchecked ErrorLimitExceeded once the collector's maximum is reached.
     */
    public void	addError(ProcessingError err) throws ErrorLimitExceeded;


    /**
     * Get all collected errors since creation or last <code>clearErrors</code> call.
     *
     * @return <code>List</code> of <code>ProcessingError</code>s.
     */
    public List getErrors();


    /** Clear all errors. */
    public void clearErrors();

	/**
	 * Sets the maximum error bound.  This is the maximum number of errors
	 * which will be allowed to be collected.  Once this number of errors
	 * has been reached, any further error reports will trigger an
	 * ErrorLimitExceeded error.
	 * @param max the maximum number of errors allowed.
	 */
	public void setMaxErrors(int max);
    /**
     * Holds one object for the whole collector, not one per error.
     */
    public void setErrorExtraInfo(Object info);
    public Object getErrorExtraInfo();
}
