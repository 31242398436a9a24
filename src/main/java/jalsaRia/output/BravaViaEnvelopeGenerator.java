package jalsaRia.output;

import bravavia.header.BravaViaHeaderDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link ResponseElementGenerator} which generates a
 * {@link BravaViaMessage}.  If the {@link JalsaRiaParams} specifies that no BravaVia envolope
 * should be created, then this just returns a body element holding the content passed as an argument.
 */
public class BravaViaEnvelopeGenerator implements ResponseElementGenerator {
    private BravaViaHeaderDetails bravaViaHeaderDetails;

    /**
     * Creates a new instance.
     *
     * @param bravaViaHeaderDetails the government talk header details.
     */
    public BravaViaEnvelopeGenerator(BravaViaHeaderDetails bravaViaHeaderDetails) {
        this.bravaViaHeaderDetails = bravaViaHeaderDetails;
    }

    /**
     * Generate the top level of a valid Response XML file.  Exactly 1 element
     * is returned.
     *
     * @param errorsAsComment the content to be placed in the body, may be
     *        <code>null</code>.
     * @param errors a JDOM list of Error output elements.
     * @param params contains the user defined request params.
     *
     * @return a list holding the root element of the generated message.
     */
    public List generateResponse(List errorsAsComment, List errors, JalsaRiaParams params) {
        // errors.size() decides the Qualifier and whether a BravaViaErrors block is written. If
        // errors is a JDOMGeneratorList, its size also counts the leading MessageCount element, so
        // it is at least 1.
        BravaViaMessage message = BravaViaMessage.generate(bravaViaHeaderDetails, errors.size(), params);
        if (errorsAsComment != null) {
            // Without an envelope the body element is also the root. Content therefore lands in
            // the single returned element either way.
            message.getBodyElement().addContent(errorsAsComment);
        }
        List returnList = new ArrayList(1);
        returnList.add(message.getRootElement());
        return returnList;
    }
}
