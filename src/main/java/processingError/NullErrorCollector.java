/*
 * Collector that discards everything it is given. Adding and clearing do nothing, getErrors hands
 * every caller the same empty list, and extra info is never stored. Callers obtain the single
 * instance through instance(), which creates it on first use.
 */
package processingError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NullErrorCollector implements ProcessingErrorCollector{

    private static final List EMPTY_LIST = new ArrayList();

    public void 	addError(ProcessingError err){
    }


    /** Ignores the given collection of ProcessingErrors. */
    public void addErrors(Collection errs){
    }


    public List 	getErrors(){
	return EMPTY_LIST;

    }

    public void clearErrors(){
    }


    public void ignoreFurtherErrors(){
    }

    /**
     * Private, so the only way to get an instance is the static instance() method.
     */
    private NullErrorCollector(){
    }

    private static NullErrorCollector instance;

    public static NullErrorCollector instance(){
	if (instance == null){
	    instance = new NullErrorCollector();
	}
	return instance;
    }

    public Object getErrorExtraInfo(){
	return null;
    }


    public void setErrorExtraInfo(Object info){
    }

	public void setMaxErrors(int max) {
		throw new UnsupportedOperationException("implement me!");
	}

}
