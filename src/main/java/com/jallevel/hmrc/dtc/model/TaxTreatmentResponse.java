/*
 * Holds one tax-treatment choice: the text shown to the user paired with the
 * CISVerficationUserParams value it selects.
 */
package com.jallevel.hmrc.dtc.model;

import cis.response.CISVerficationUserParams;

public class TaxTreatmentResponse {
	private String label;
	private CISVerficationUserParams value;
	public TaxTreatmentResponse(String label, CISVerficationUserParams value) {
		this.label = label;
		this.value = value;
	}
	public String getLabel() {
		return label;
	}
	public CISVerficationUserParams getValue() {
		return value;
	}

}
