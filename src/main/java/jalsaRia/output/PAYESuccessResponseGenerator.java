package jalsaRia.output;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Element;

/**
 * Implementation of {@link ResponseElementGenerator} which generates the
 * success messages for a PAYE submission.
 */
public class PAYESuccessResponseGenerator implements ResponseElementGenerator {

    /** Submission type, message code and message text of each success response. */
    private static final String[][] SUCCESS_RESPONSES = {
        {"P14Part", "9003", "This P14 submission has been accepted and is awaiting further processing"},
        {"P35Part", "9004", "The EOY Return has been processed and passed full validation"},
        {"complete", "9004", "The EOY Return has been processed and passed full validation"},
    };

    private IREnvelopeDetails irEnvelopeDetails;
    private PAYESubmissionDetails payeSubmissionDetails;

    /**
     * Creates a new instance.
     *
     * @param irEnvelopeDetails some details.
     * @param payeSubmissionDetails some more details.
     */
    public PAYESuccessResponseGenerator(IREnvelopeDetails irEnvelopeDetails, PAYESubmissionDetails payeSubmissionDetails) {
        this.irEnvelopeDetails = irEnvelopeDetails;
        this.payeSubmissionDetails = payeSubmissionDetails;
    }

    /**
     * Generate the success messages of a valid Response XML file.
     *
     * @param errorsAsComment a JDOMGeneratorList containing Comment output
     *        elements.
     * @param errors a JDOM list of Error output elements.
     * @param params additional parameters.
     *
     * @return the list of success messages, or <code>null</code> if there are errors.
     */
    public List generateResponse(List errorsAsComment, List errors, JalsaRiaParams params) {
        List returnList = null;

        //if there are no errors, generate a success response
        if (errors.isEmpty()) {
            // Holds one or two Messages: the optional test notice, then the type-specific one.
            returnList = new ArrayList(2);
            if (irEnvelopeDetails.isTestMessage()) {
                Element successMessage = new Element("Message", SuccessResponseGenerator.NAMESPACE_SUCCESS_RESPONSE);
                successMessage.setAttribute(new Attribute("code", "9001"));
                successMessage.addContent("This submission would have been successfully processed if sent under non test conditions.");
                returnList.add(successMessage);
            }

            Element successMessage = new Element("Message", SuccessResponseGenerator.NAMESPACE_SUCCESS_RESPONSE);
            // The first row whose type equals the submission type sets the code and text.
            // "P35Part" and "complete" share both. If no row matches, including a null type, the
            // Message is still added, with no code attribute and no text.
            for (int i = 0; i < SUCCESS_RESPONSES.length; i++) {
                String[] responseLine = SUCCESS_RESPONSES[i];
                if (responseLine[0].equals(payeSubmissionDetails.getSubmissionType())) {
                    successMessage.setAttribute(new Attribute("code", responseLine[1]));
                    successMessage.addContent(responseLine[2]);
                    break;
                }
            }
            returnList.add(successMessage);
        }
        // Null, not empty, when any error is present.
        return returnList;
    }
}
