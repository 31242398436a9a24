/*
 * Shows the chosen tax treatment's label in a JLabel whenever a property change delivers a new
 * TaxTreatmentResponse.
 */
package com.jallevel.hmrc.dtc.model.controller;

import com.jallevel.hmrc.dtc.model.TaxTreatmentResponse;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;

public class UserParamsListener implements PropertyChangeListener {
    private JLabel taxTreatmentLabel;

    public UserParamsListener(JLabel taxTreatmentLabel) {
        super();
        this.taxTreatmentLabel = taxTreatmentLabel;
    }
    public void propertyChange(PropertyChangeEvent evt) {
        // Expects the TAX_TREATMENT event, whose new value is a TaxTreatmentResponse; other
        // property events would fail this cast.
        TaxTreatmentResponse response = (TaxTreatmentResponse)evt.getNewValue();
        taxTreatmentLabel.setText(response.getLabel());
    }
}
