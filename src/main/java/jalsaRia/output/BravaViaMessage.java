/*
 * Builds the JDOM tree for an outgoing BravaVia response, either as a full envelope or as a bare
 * body. generate is the only way to get an instance: it reads the header details and the request
 * params and returns the root element plus the Body element that callers fill. In the envelope
 * case, child elements are added to the root in a fixed order: EnvelopeVersion, Header,
 * BravaViaDetails, then Body last. When no envelope is wanted, the root and body are the same
 * detached Body element.
 */
package jalsaRia.output;

import bravavia.header.BravaViaHeaderDetails;

import java.util.HashMap;
import java.util.Map;

import org.jdom.Attribute;
import org.jdom.Element;
import org.jdom.Namespace;

/**
 * Holds BravaViaMessage.
 */
public class BravaViaMessage {
    public static final String BRAVAVIA_ENVELOPE_NS = "http://www.bravavia.gov.uk/CM/envelope";
    public static final String BRAVAVIA_ENVELOPE_LOCATION_V1 = "http://www.bravavia.gov.uk/CM/envelope-v1.xsd";
    public static final String BRAVAVIA_ENVELOPE_LOCATION_V2 = "http://www.bravavia.gov.uk/CM/envelope-v2.xsd";

    public static final String XSI_NAMESPACE = "http://www.w3.org/2001/XMLSchema-instance";
    /**
     * Declared on the root and again on the Keys element, and used for the schemaLocation
     * attribute.
     */
    private static final Namespace xsiNamespace = Namespace.getNamespace("xsi", XSI_NAMESPACE);

    /**
     * Is the same object as bodyElement when generate builds no envelope.
     */
    private Element rootElement;
    private Element bodyElement;

    /**
     * Maps an envelope version string to its schema location; it is filled once in the static
     * block below and only read afterwards.
     */
    private static final Map envelopeLocation = new HashMap();

    static {
        envelopeLocation.put("1.0", BRAVAVIA_ENVELOPE_LOCATION_V1);
        envelopeLocation.put("2.0", BRAVAVIA_ENVELOPE_LOCATION_V2);
    }

    private BravaViaMessage(Element rootElement, Element bodyElement) {
        this.rootElement = rootElement;
        this.bodyElement = bodyElement;
    }

    /**
     * Gets the bodyElement.
     *
     * @return bodyElement
     */
    public Element getBodyElement() {
        return bodyElement;
    }


    /**
     * Gets the rootElement.
     *
     * @return rootElement
     */
    public Element getRootElement() {
        return rootElement;
    }


    /**
     * Generates a new instance of {@link BravaViaMessage} populated with values extracted from
     * <code>bravaViaHeaderDetails</code>, <code>numErrors</code> and
     * <code>params</code>.
     *
     * @param bravaViaHeaderDetails extracted values for the message.
     * @param numErrors the number of error messages.
     * @param params the user provided parameters.
     *
     * @return a BravaViaMessage containing well-formed BravaVia messsage
     */
    public static BravaViaMessage generate(BravaViaHeaderDetails bravaViaHeaderDetails, int numErrors,
            JalsaRiaParams params) {
        // With the envelope turned off, none of the header details are read.
        if (params.getGenerateBravaViaEnvelope()) {
            Element rootElem = new Element("BravaViaMessage", BRAVAVIA_ENVELOPE_NS);
            rootElem.addNamespaceDeclaration(xsiNamespace);
            String gatewayEnvelopeVersion = bravaViaHeaderDetails.getGatewayEnvelopeVersion();
            // A non-null override wins over the header value, and that single value feeds both
            // schemaLocation and the EnvelopeVersion text, so the two always agree.
            if (params.getOverrideGatewayEnvelopeVersion() != null) {
                gatewayEnvelopeVersion = params.getOverrideGatewayEnvelopeVersion();
            }
            // The attribute value is the envelope namespace, a space, then the mapped schema
            // location; for example, version "2.0" pairs the namespace with the v2 schema
            // location. Only "1.0" and "2.0" have map entries.
            rootElem.setAttribute(new Attribute("schemaLocation", BRAVAVIA_ENVELOPE_NS + " " + (String) envelopeLocation.get(gatewayEnvelopeVersion), xsiNamespace));
            Element envelopeVersion = new Element("EnvelopeVersion", BRAVAVIA_ENVELOPE_NS);
            envelopeVersion.addContent(gatewayEnvelopeVersion);
            rootElem.addContent(envelopeVersion);

            // Order matters here: writeHeader appends Header directly to rootElem, the details
            // element is appended next, and generateBody appends Body last, which gives the
            // envelope its child order.
            writeHeader(rootElem, numErrors, bravaViaHeaderDetails, params);
            rootElem.addContent(generateBravaViaDetails(rootElem, numErrors, params, bravaViaHeaderDetails));

            Element bodyElem = generateBody(rootElem);
            return new BravaViaMessage(rootElem, bodyElem);
        }
        else { 
            // Passing null leaves Body without a parent, so the caller's root is just this Body
            // holding whatever content it adds.
            Element body = generateBody(null);
            return new BravaViaMessage(body, body);
        }
    }
    

    /**
     * Returns the details element unattached; generate appends it itself. Keys is always present,
     * but it is empty unless includeKeys is set.
     */
    private static Element generateBravaViaDetails(Element bravaViaMessageElement, int errors, JalsaRiaParams params, BravaViaHeaderDetails bravaViaHeaderDetails) {
        Element bravaViaDetails = new Element("BravaViaDetails", BRAVAVIA_ENVELOPE_NS);
        Element keys = new Element("Keys", BRAVAVIA_ENVELOPE_NS);
        keys.addNamespaceDeclaration(xsiNamespace);
        bravaViaDetails.addContent(keys);
// Government Keys
        if (params.includeKeys()) {
            // Two Key entries are written, tax office number then reference, each distinguished by
            // its Type attribute.
            Element key1 = new Element("Key", BRAVAVIA_ENVELOPE_NS);
            key1.setAttribute(new Attribute("Type", "TaxOfficeNumber"));
            key1.addContent(bravaViaHeaderDetails.getTaxOfficeNumber());
            keys.addContent(key1);
            Element key2 = new Element("Key", BRAVAVIA_ENVELOPE_NS);
            key2.setAttribute(new Attribute("Type", "TaxOfficeReference"));
            key2.addContent(bravaViaHeaderDetails.getTaxOfficeReference());
            keys.addContent(key2);
        }
// Error Messages
        if ((errors > 0) && (params.areBravaViaErrorsRequired())) {
            // Only one Error entry is written, whatever the count, with a fixed number and type
            // and the params' failure message; for example, numErrors 5 still gives exactly one
            // Error.
            Element errorsElement = new Element("BravaViaErrors", BRAVAVIA_ENVELOPE_NS);
            bravaViaDetails.addContent(errorsElement);
            Element errorElement = new Element("Error", BRAVAVIA_ENVELOPE_NS);
            errorsElement.addContent(errorElement);
            Element raisedByElement = new Element("RaisedBy", BRAVAVIA_ENVELOPE_NS);
            raisedByElement.addContent(params.getBravaViaRaisedBy());
            errorElement.addContent(raisedByElement);
            Element numberElement = new Element("Number", BRAVAVIA_ENVELOPE_NS);
            numberElement.addContent("3001");
            errorElement.addContent(numberElement);
            Element typeElement = new Element("Type", BRAVAVIA_ENVELOPE_NS);
            typeElement.addContent("business");
            errorElement.addContent(typeElement);
            Element textElement = new Element("Text", BRAVAVIA_ENVELOPE_NS);
            textElement.addContent(params.getFailureMessage());
            errorElement.addContent(textElement);
        }

        return bravaViaDetails;
    }


    /**
     * Creates the Body and, when a parent is given, appends it as that parent's last child at that
     * moment.
     */
    private static Element generateBody(Element envelopeElement) {
        Element body = new Element("Body", BRAVAVIA_ENVELOPE_NS);
        if (envelopeElement != null) {
            envelopeElement.addContent(body);
        }
        return body;
    }


    /**
     * Writes the header part of the BravaViaMessage.
     *
     * @param bravaViaMessage the root element for the BravaVia message.
     * @param errors
     *   the errors.
     * @param bravaViaHeaderDetails the header values for the message.
     * @param params the user provided parameters.
     */
    public static void writeHeader(Element bravaViaMessage, int errors, BravaViaHeaderDetails bravaViaHeaderDetails,
            JalsaRiaParams params) {
        // Appends Header to the given root. It is public, so a direct caller must call it before
        // adding later siblings if the header's position matters.
        Element header = new Element("Header", BRAVAVIA_ENVELOPE_NS);
        bravaViaMessage.addContent(header);
        Element messageDetails = new Element("MessageDetails", BRAVAVIA_ENVELOPE_NS);
        header.addContent(messageDetails);
        Element messageClass = new Element("Class", BRAVAVIA_ENVELOPE_NS);
        String bravaViaMessageClass = bravaViaHeaderDetails.getMessageClass();
        // As with the envelope version, a non-null override replaces the class from the header
        // details.
        if (params.getOverrideMessageClass() != null) {
            bravaViaMessageClass = params.getOverrideMessageClass();
        }
        messageClass.addContent(bravaViaMessageClass); 
        messageDetails.addContent(messageClass);
        Element qualifier = new Element("Qualifier", BRAVAVIA_ENVELOPE_NS);
        // The qualifier only depends on whether numErrors is positive: 0 gives "response", and 1
        // or more gives "error".
        if (errors > 0) {
            qualifier.addContent("error");
        }
        else {
            qualifier.addContent("response");
        }
        messageDetails.addContent(qualifier);
        Element function = new Element("Function", BRAVAVIA_ENVELOPE_NS);
        function.addContent("submit");
        messageDetails.addContent(function);
        Element correlationId = new Element("CorrelationID", BRAVAVIA_ENVELOPE_NS);
        correlationId.addContent(bravaViaHeaderDetails.getCorrelationId());
        messageDetails.addContent(correlationId);
        // ResponseEndPoint is added empty; GatewayTimestamp below is added the same way.
        Element responseEndPoint = new Element("ResponseEndPoint", BRAVAVIA_ENVELOPE_NS);
        messageDetails.addContent(responseEndPoint);
        Element transformation = new Element("Transformation", BRAVAVIA_ENVELOPE_NS);
        transformation.addContent("XML");
        messageDetails.addContent(transformation);
        Element gatewayTest = new Element("GatewayTest", BRAVAVIA_ENVELOPE_NS);
        gatewayTest.addContent(bravaViaHeaderDetails.getGatewayTest());
        messageDetails.addContent(gatewayTest);
        Element gatewayTimestamp = new Element("GatewayTimestamp", BRAVAVIA_ENVELOPE_NS);
        messageDetails.addContent(gatewayTimestamp);
        // SenderDetails is always added, even when it ends up with no children.
        Element senderDetails = new Element("SenderDetails", BRAVAVIA_ENVELOPE_NS);
        header.addContent(senderDetails);
        // The address is written only if it is non-null and not blank after trimming; the
        // untrimmed value is what is written.
        if ((bravaViaHeaderDetails.getEmailAddress() != null) && (!bravaViaHeaderDetails.getEmailAddress().trim().equals(""))) {
            Element emailAddress = new Element("EmailAddress", BRAVAVIA_ENVELOPE_NS);
            emailAddress.addContent(bravaViaHeaderDetails.getEmailAddress());
            senderDetails.addContent(emailAddress);
        }
    }
}
