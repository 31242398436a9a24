/*
 * Builds the success reply for a monthly return as a list of Message elements in the
 * SuccessResponse namespace. The envelope details given at construction decide whether a test-mode
 * notice comes first, and any error suppresses the reply entirely.
 */
package cis.response;

import jalsaRia.output.JalsaRiaParams;
import jalsaRia.output.IREnvelopeDetails;
import jalsaRia.output.ResponseElementGenerator;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Element;
import org.jdom.Namespace;

/**
 * Class that generates the success response for the CIS Monthly Return service.
 * This is just a set of <code>jdom.Element</code>s.
 *
 */
public class CISMonthlyReturnSuccessResponseGenerator implements
        ResponseElementGenerator {

    private static final Namespace NAMESPACE_SUCCESS_RESPONSE = 
        Namespace.getNamespace("http://www.inlandrevenue.gov.uk/SuccessResponse");

    private IREnvelopeDetails irEnvelopeDetails;
    
    public CISMonthlyReturnSuccessResponseGenerator(
            IREnvelopeDetails irEnvelopeDetails) {
        this.irEnvelopeDetails = irEnvelopeDetails;
    }
    
    public List generateResponse(List warnings, List errors,
            JalsaRiaParams erp) {
        
        // A null result, rather than an empty list, signals that there is no success response;
        // warnings alone do not block it.
        if (!errors.isEmpty()) {
            return null;
        }
        
        // Capacity two covers the optional test notice plus the standard processed message.
        List responseElements = new ArrayList(2);

        // For a test submission the list holds the 9001 test notice followed by the processed
        // message; otherwise it holds only the processed message.
        if (irEnvelopeDetails.isTestMessage()) {
            
            String message =
                "This submission would have been successfully processed if sent under non test conditions.";
            
            Element successMessage =
                new Element("Message", NAMESPACE_SUCCESS_RESPONSE);
            successMessage.setAttribute(new Attribute("code", "9001"));
            successMessage.addContent(message);
            
            responseElements.add(successMessage);
        }
        
        String message =
            "The CIS300 return has been processed and passed full validation";
        
        Element successMessage =
            new Element("Message", NAMESPACE_SUCCESS_RESPONSE);
        successMessage.setAttribute(new Attribute("code", "Don't Know"));
        successMessage.addContent(message);
        
        responseElements.add(successMessage);
        
        return responseElements;
    }
    
}
