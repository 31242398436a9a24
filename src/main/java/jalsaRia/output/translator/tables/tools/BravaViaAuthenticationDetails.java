/*
 * Read-only accessors for sender identity and value, tax office details, vendor ID and email.
 */
package jalsaRia.output.translator.tables.tools;

public interface BravaViaAuthenticationDetails {

    String getSenderID();
    String getSenderValue();
    String getTaxOfficeNumber();
    String getTaxOfficeReference();
    String getVendorID();
    String getEmail();
}
