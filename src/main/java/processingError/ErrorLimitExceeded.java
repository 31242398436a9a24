/*
 * Unchecked Error raised when a collector refuses another error. It carries the limit that was
 * configured and the error that was turned away.
 */
package processingError;

public class ErrorLimitExceeded extends Error {

    private ProcessingError lastError;
    private int maxErrors;


    public ErrorLimitExceeded(int max, ProcessingError lastError){
	this.maxErrors = max;
	this.lastError = lastError;
    }

    public int getMaxErrors(){
	return maxErrors;
    }

    public ProcessingError getLastError(){
	return lastError;
    }

}
