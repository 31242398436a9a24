/*
 * Gives the name of whatever processed an error, as returned by getErrorProcessor.
 */
package processingError;

public interface ErrorProcessor {

    public String getName();
	
}
