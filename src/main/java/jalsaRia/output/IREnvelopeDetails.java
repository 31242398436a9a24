package jalsaRia.output;

/**
 * Interface indicating that an XML Document includes a valid IRmark. 
 *
 */
public interface IREnvelopeDetails {
    /**
     * Gets the submission is test message flag
     * @return test message
     */
    boolean isTestMessage();

    /**
     * Gets the xml document IRmark.
     * @return the xml document IRmark.
     */
    String getIRmark();
}
