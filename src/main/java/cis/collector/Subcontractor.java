/*
 * Holds one subcontractor's request fields as nullable strings, filled field by field through
 * setters. clear resets it so one instance can be reused across records, and clone takes a
 * snapshot of the current values.
 */
package cis.collector;

public class Subcontractor
    implements Cloneable
{
    private String action;
    private String type;
    private String nameTitle;
    private String nameFore1;
    private String nameFore2;
    private String nameSur;
    private String tradingName;
    private String worksRef;
    private String UTR;
    private String CRN;
    private String NINO;
    private String partnershipName;
    private String partnershipUTR;

    /**
     * Shallow copy via Object.clone; sharing the field references is enough because every field is
     * a String.
     */
    protected Object clone()
    {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable, so it is turned into an error
            // instead of being declared.
            throw new InternalError();
        }
    }

    /**
     * Nulls all thirteen fields; setNameFore relies on this to start filling forenames at
     * nameFore1 again for the next record.
     */
    public void clear()
    {
        action = null;
        type = null;
        nameTitle = null;
        nameFore1 = null;
        nameFore2 = null;
        nameSur = null;
        tradingName = null;
        worksRef = null;
        UTR = null;
        CRN = null;
        NINO = null;
        partnershipName = null;
        partnershipUTR = null;
    }
    
    public String getAction()
    {
        return action;
    }

    public void setAction (String action)
    {
        this.action = action;
    }

    public String getCRN()
    {
        return CRN;
    }

    public void setCRN (String CRN)
    {
        this.CRN = CRN;
    }

    public String getNameTitle()
    {
        return nameTitle;
    }

    public void setNameTitle (String nameTitle)
    {
        this.nameTitle = nameTitle;
    }

    public String getNameFore1()
    {
        return nameFore1;
    }

    public String getNameFore2()
    {
        return nameFore2;
    }

    /**
     * Forenames arrive one at a time: the first goes to nameFore1 and each later one overwrites
     * nameFore2, so calls with A, B, C leave nameFore1 as A and nameFore2 as C.
     */
    public void setNameFore (String nameFore)
    {
        // A null argument on the first call leaves nameFore1 null, so the next forename still
        // lands in it.
        if (nameFore1 == null) {
            nameFore1 = nameFore;
        } else {
            nameFore2 = nameFore;
        }
    }

    public String getNameSur()
    {
        return nameSur;
    }

    public void setNameSur (String nameSur)
    {
        this.nameSur = nameSur;
    }

    public String getNINO()
    {
        return NINO;
    }

    public void setNINO (String NINO)
    {
        this.NINO = NINO;
    }

    public String getPartnershipName()
    {
        return partnershipName;
    }

    public void setPartnershipName (String partnershipName)
    {
        this.partnershipName = partnershipName;
    }

    public String getPartnershipUTR()
    {
        return partnershipUTR;
    }

    public void setPartnershipUTR (String partnershipUTR)
    {
        this.partnershipUTR = partnershipUTR;
    }

    public String getTradingName()
    {
        return tradingName;
    }

    public void setTradingName (String tradingName)
    {
        this.tradingName = tradingName;
    }

    public String getType()
    {
        return type;
    }

    public void setType (String type)
    {
        this.type = type;
    }

    public String getUTR()
    {
        return UTR;
    }

    public void setUTR (String UTR)
    {
        this.UTR = UTR;
    }

    public String getWorksRef()
    {
        return worksRef;
    }

    public void setWorksRef (String worksRef)
    {
        this.worksRef = worksRef;
    }
}
