package jalsaRia.output;

/**
 * Provides the type of a PAYE submission.
 *
 */
public interface PAYESubmissionDetails {
    /**
     * Get the submission type
     *
     * @return submission type
     */
    public String getSubmissionType();
}
