package jalsaRia.output;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Element;

/**
 * Implementation of {@link ResponseElementGenerator} which generates the
 * success messages for a P38A return.
 */
public class P38ASuccessResponseGenerator implements ResponseElementGenerator {

    private IREnvelopeDetails irEnvelopeDetails;

    /**
     * Creates a new instance.
     *
     * @param irEnvelopeDetails some details.
     */
    public P38ASuccessResponseGenerator(IREnvelopeDetails irEnvelopeDetails) {
        this.irEnvelopeDetails = irEnvelopeDetails;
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
        // Stays null, not empty, when any error is present; callers must handle null.
        List returnList = null;

        //if there are no errors, generate a success response
        if (errors.isEmpty()) {
            // Capacity 2 matches the most messages this method adds.
            returnList = new ArrayList(2);
            // In test mode the 9001 notice comes first, then the 9004 message. Example: a test
            // submission yields two Messages, a live one yields one.
            if (irEnvelopeDetails.isTestMessage()) {
                Element successMessage = new Element("Message", SuccessResponseGenerator.NAMESPACE_SUCCESS_RESPONSE);
                successMessage.setAttribute(new Attribute("code", "9001"));
                successMessage.addContent("This submission would have been successfully processed if sent under non test conditions.");
                returnList.add(successMessage);
            }

            Element successMessage = new Element("Message", SuccessResponseGenerator.NAMESPACE_SUCCESS_RESPONSE);
            successMessage.setAttribute(new Attribute("code", "9004"));
            successMessage.addContent("The P38A Return has been processed and passed full validation");
            returnList.add(successMessage);
        }
        return returnList;
    }

}
