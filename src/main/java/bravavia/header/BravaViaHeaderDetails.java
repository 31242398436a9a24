package bravavia.header;

import java.util.Date;

/**
 * Defines the methods used by the bravavia message builder to get information
 * regarding to the message header.
 */
public interface BravaViaHeaderDetails {

    String getMessageClass();
    String getCorrelationId();
    /**
     * The default header details answer null here, because only String getters default to
     * "Unknown".
     */
    Date getDateStamp();
    String getEmailAddress();
    String getMessageType();
    String getSenderId();
    String getGatewayEnvelopeVersion();
    String getGatewayTest();
    String getTaxOfficeNumber(); 
    String getTaxOfficeReference();
    
}
