package processingError;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Simple implementation of <code>ProcessingErrorCollector</code></p>
 *
 * <p>Simple implementation of the <code>ProcessingErrorCollector</code>
 * interface. It stores a collection of the errors for later processing.</p>
 */
public class SimpleErrorCollector implements ProcessingErrorCollector {

    private List errors = new ArrayList();
    private Object errorExtraInfo = null;
	/**
	 * A value of 0 or below removes the limit.
	 */
	private int maxErrors = 100000;

    public void	addError(ProcessingError err) {
		// The check runs before the add. With a max of 3, the fourth call throws and that error is
		// not stored.
		if(maxErrors > 0 && errors.size() >= maxErrors) {
			throw new ErrorLimitExceeded(maxErrors, err);
		}
		errors.add(err);
    }

	public void clearErrors(){
	    errors.clear();
	}

	/**
	 * The live list is returned, so clearErrors also empties earlier results.
	 */
	public List getErrors() {
		return errors;
	}

    public Object getErrorExtraInfo(){
		return errorExtraInfo;
    }

    public void setErrorExtraInfo(Object info){
		errorExtraInfo = info;
    }

	public int getMaxErrors() {
		return maxErrors;
	}

	public void setMaxErrors(int maxErrors) {
		this.maxErrors = maxErrors;
	}
}
