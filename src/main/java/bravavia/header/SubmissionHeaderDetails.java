package bravavia.header;

/**
 * Defines methods used during the headers generation process to get the input
 * details. 
 */
public interface SubmissionHeaderDetails extends BravaViaHeaderDetails{

    /**
     * Adds submission details on top of the common header getters.
     */
    String getSubmissionType();
    
    boolean isTestMessage();
    
}
