/*
 * Holds the user's validation settings, the chosen tax treatment and the date mode, and announces
 * each change to listeners through a shared PropertyChangeSupport under the TAX_TREATMENT or
 * CURRENT_DATE property name. Menu listeners call selectTaxTreatment or selectCurrentDateMode with
 * the clicked item's text, so those strings must match the TAX_TREATMENTS labels and date-mode
 * texts exactly. A null currentDate stands for the "use today's date" mode.
 */
package com.jallevel.hmrc.dtc.model;

import cis.response.CISVerficationUserParams;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Date;
import java.util.GregorianCalendar;

public class ValidationParamsModel  {
    private TaxTreatmentResponse taxTreatment;
    public static final String TAX_TREATMENT = "taxTreatment";
    public static final String CURRENT_DATE = "currentDate";
	/**
	 * GregorianCalendar months count from zero, so month 4 here is May.
	 */
	public static final Date MAY_5TH_2007 = makeDate(2007, 4,  5);
    private Date currentDate = null;
    
    /**
     * Fixed list of selectable treatments; selectTaxTreatment searches it by label, so each label
     * should be unique.
     */
    public static final TaxTreatmentResponse [] TAX_TREATMENTS =  new TaxTreatmentResponse[] {
    		new TaxTreatmentResponse("Matched (gross)", CISVerficationUserParams.GROSS), 
    		new TaxTreatmentResponse("Matched (net)", CISVerficationUserParams.NET),
    		new TaxTreatmentResponse("Unmatched", CISVerficationUserParams.UNMATCHED), 
    		new TaxTreatmentResponse("Random", CISVerficationUserParams.RANDOM)
    };
	public static Date makeDate(int y, int m, int d) {
		return (new GregorianCalendar(y,m,d)).getTime();
    }
	
	
    private PropertyChangeSupport propertyChangeSupport;



	public ValidationParamsModel() {
    	super();
    	propertyChangeSupport = new PropertyChangeSupport(this);
    }

	
	
    public void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
				
	}

	public void removePropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}
	
	
	
	public CISVerficationUserParams getTaxTreatmentResponse() {
		return taxTreatment.getValue();
	}

	
	public Date getCurrentDate() {
		return currentDate;
	}

	public TaxTreatmentResponse getTaxTreatment() {
		return taxTreatment;
	}
	
	public void setTaxTreatment(TaxTreatmentResponse taxTreatment) {
            TaxTreatmentResponse oldTaxTreatment = this.taxTreatment;
            this.taxTreatment = taxTreatment;
            propertyChangeSupport.firePropertyChange(TAX_TREATMENT, oldTaxTreatment, taxTreatment);
    }
	






    
    /**
     * Takes the first entry whose label equals the text exactly; an unknown label leaves the
     * selection as it was and fires nothing.
     */
    public void selectTaxTreatment(String label) {
        for (int i = 0; i < TAX_TREATMENTS.length; i++) {
            if(TAX_TREATMENTS[i].getLabel().equals(label)) {
                setTaxTreatment(TAX_TREATMENTS[i]);
                break;
            }
            
        }
        
    }

    /**
     * Any other text leaves currentDate unchanged. PropertyChangeSupport skips the event when old
     * and new are equal and non-null, but still fires it when both are null.
     */
    public void selectCurrentDateMode(String dateMode) {

        Date oldDate = currentDate; 
        if (dateMode.equals("Use today's date")) {
			currentDate = null;
        }
        else if (dateMode.equals("Use 05/05/2007")) { 
			currentDate = MAY_5TH_2007;
        }
        propertyChangeSupport.firePropertyChange(CURRENT_DATE, oldDate, currentDate);
 
    }
}
