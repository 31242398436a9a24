/*
 * Holds the six authentication strings given to its constructor and returns each unchanged from
 * the matching getter. There are no setters, so the values, null included, stay fixed after
 * construction.
 */
package jalsaRia.output.translator.tables.tools;

public class BravaViaAuthenticationDetailsImpl implements
        BravaViaAuthenticationDetails {

    private String senderID;
    
    private String senderValue;
    
    private String taxOfficeReference;
    
    private String taxOfficeNumber;

    private String vendorID;
    
    private String email;
    
    /**
     * Tax office number comes before tax office reference here, the reverse of the field order
     * above; both are strings, so a caller that swaps them compiles but stores the values in the
     * wrong fields.
     */
    public BravaViaAuthenticationDetailsImpl(String senderID,
            String senderValue, String taxOfficeNumber,
            String taxOfficeReference, String vendorID, String email) 
    {
        this.senderID = senderID;
        this.senderValue = senderValue;
        this.taxOfficeNumber = taxOfficeNumber;
        this.taxOfficeReference = taxOfficeReference;
        this.vendorID = vendorID;
        this.email = email;
    }

    /* (non-Javadoc)
     * @see jalsaRia.output.translator.tables.tools.BravaViaAuthenticationDetails#getSenderID()
     */
    public String getSenderID() {
        return senderID;
    }

    /* (non-Javadoc)
     * @see jalsaRia.output.translator.tables.tools.BravaViaAuthenticationDetails#getSenderValue()
     */
    public String getSenderValue() {
        return senderValue;
    }

    /* (non-Javadoc)
     * @see jalsaRia.output.translator.tables.tools.BravaViaAuthenticationDetails#getTaxOfficeNumber()
     */
    public String getTaxOfficeNumber() {
        return taxOfficeNumber;
    }

    /* (non-Javadoc)
     * @see jalsaRia.output.translator.tables.tools.BravaViaAuthenticationDetails#getTaxOfficeReference()
     */
    public String getTaxOfficeReference() {
        return taxOfficeReference;
    }

    /* (non-Javadoc)
     * @see jalsaRia.output.translator.tables.tools.BravaViaAuthenticationDetails#getVendorID()
     */
    public String getVendorID() {
        return vendorID;
    }

    /* (non-Javadoc)
     * @see jalsaRia.output.translator.tables.tools.BravaViaAuthenticationDetails#getEmail()
     */
    public String getEmail() {
        return email;
    }

   
}
