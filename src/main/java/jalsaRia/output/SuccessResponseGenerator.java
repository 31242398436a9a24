package jalsaRia.output;

import com.jallevel.docValidator.CurrentDate;

import bravavia.header.BravaViaHeaderConstants;
import bravavia.header.BravaViaHeaderDetails;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Element;
import org.jdom.Namespace;

/**
 * Implementation of {@link ResponseElementGenerator} which generates a
 * SuccessResponse element.
 */
public class SuccessResponseGenerator implements ResponseElementGenerator {

    /** The namespace name for the elements. */
    public static final Namespace NAMESPACE_SUCCESS_RESPONSE = Namespace.getNamespace("http://www.inlandrevenue.gov.uk/SuccessResponse");

    /** The format used to build the accepted time String. */
    private static final String ACCEPTED_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    private BravaViaHeaderDetails bravaViaHeaderDetails;
    private IREnvelopeDetails irEnvelopeDetails;
    private boolean generateResponseDataEnvelope = false;
    private boolean generateIRmarkReceipt = false;
    private boolean generateAcceptedTime = false;

    /**
     * Creates a new instance.
     *
     * @param bravaViaHeaderDetails some details, the defaults are used if <code>null</code>.
     * @param irEnvelopeDetails some more details.
     * @param generateResponseDataEnvelope <code>true</code> if a envelope
     *        should be written around the supplied body content
     * @param generateIRmarkReceipt if an IRmark receipt should be produced.
     * @param generateAcceptedTime if the accepted time should be calculated.
     *
     */
    public SuccessResponseGenerator(BravaViaHeaderDetails bravaViaHeaderDetails, IREnvelopeDetails irEnvelopeDetails,
            boolean generateResponseDataEnvelope, boolean generateIRmarkReceipt, boolean generateAcceptedTime) {
        // A null argument is replaced by the default header details, so the getters used below
        // always have an object.
        if (bravaViaHeaderDetails == null) {
            bravaViaHeaderDetails = BravaViaHeaderConstants.DEFAULT_GOV_TALK_HEADER_DETAILS;
        }
        this.bravaViaHeaderDetails = bravaViaHeaderDetails;
        this.irEnvelopeDetails = irEnvelopeDetails;
        this.generateResponseDataEnvelope = generateResponseDataEnvelope;
        this.generateIRmarkReceipt = generateIRmarkReceipt;
        this.generateAcceptedTime = generateAcceptedTime;
    }

    /**
     * Generate the top level of a valid Response XML file.  Only 1 element
     * is returned.
     *
     * @param errorsAsComment a JDOMGeneratorList containing Comment output
     *        elements.
     * @param errors a JDOM list of Error output elements.
     * @param params additional parameters.
     *
     * @return a list holding the SuccessResponse element, or <code>null</code> if there are errors.
     */
    public List generateResponse(List errorsAsComment, List errors, JalsaRiaParams params) {
        // Stays null, not empty, when any error is present.
        List returnList = null;

        //if there are no errors, generate a success response
        if (errors.isEmpty()) {
            Element successResponse = new Element("SuccessResponse", NAMESPACE_SUCCESS_RESPONSE);
            if (irEnvelopeDetails.isTestMessage()) {
                // Set only for test messages; otherwise the attribute is absent.
                successResponse.setAttribute(new Attribute("TestInLive", "1")); //info is given in success response
            }

            // The time is formatted once, so the IRmark receipt text and AcceptedTime carry the
            // same timestamp. The pattern has millisecond precision and no zone designator, so the
            // JVM default time zone applies.
            if (generateIRmarkReceipt || generateAcceptedTime) {
                // SimpleDateFormat is not thread-safe. A new one per call keeps concurrent calls
                // apart.
                SimpleDateFormat acceptedTimeFormat = new SimpleDateFormat(ACCEPTED_TIME_FORMAT);
                String dateString = acceptedTimeFormat.format(CurrentDate.getCurrentDate());

                // Written only when requested and the envelope details supply a non-null IRmark;
                // otherwise it is left out even when requested.
                if (generateIRmarkReceipt && irEnvelopeDetails.getIRmark() != null) {
                    Element irReceipt = new Element("IRmarkReceipt", NAMESPACE_SUCCESS_RESPONSE);
                    irReceipt.addContent(IRmarkSignature.createSignature(irEnvelopeDetails.getIRmark()));
                    Element irSignatureFormat = new Element("Message", NAMESPACE_SUCCESS_RESPONSE);
                    irSignatureFormat.setAttribute(new Attribute("code", "1"));
                    // Built from the header's message class, tax office number and reference, plus
                    // the shared timestamp.
                    String irSignatureFormatText =
                        "The Inland Revenue has received the " + bravaViaHeaderDetails.getMessageClass() + " " +
                        "document ref: " + bravaViaHeaderDetails.getTaxOfficeNumber() + " " +
                        bravaViaHeaderDetails.getTaxOfficeReference() + " at " + dateString + ". The " +
                        "associated IRmark was: THIS IS A TEST NOTE: NO SUBMISSION HAS BEEN MADE - To test IRmark fully please use the HMRC CIS TPVS service.";
                    irSignatureFormat.setText(irSignatureFormatText);
                    irReceipt.addContent(irSignatureFormat);
                    successResponse.addContent(irReceipt);
                }
                if (generateAcceptedTime) {
                    Element acceptedTime = new Element("AcceptedTime", NAMESPACE_SUCCESS_RESPONSE);
                    acceptedTime.setText(dateString);
                    successResponse.addContent(acceptedTime);
                }

            }
            // With the envelope flag the body content is wrapped in ResponseData; otherwise it is
            // added straight to SuccessResponse.
            if (generateResponseDataEnvelope) {
                Element responseData = new Element("ResponseData", NAMESPACE_SUCCESS_RESPONSE);
                responseData.addContent(errorsAsComment);
                successResponse.addContent(responseData);
            }
            else {
                successResponse.addContent(errorsAsComment);
            }

            returnList = new ArrayList(1);
            returnList.add(successResponse);
        }
        return returnList;
    }
}
