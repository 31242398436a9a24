package solronia.errors;

import java.math.BigDecimal;

/** Represents a arithmetic discrepancy between a document value and a calculated
* value.
*
 */

public class MonetaryDiscrepancy {


	/**
	 * Value derived from the document's figures, kept apart from the value the document states.
	 */
	private BigDecimal calculated;
	private BigDecimal supplied;


	public MonetaryDiscrepancy(
		BigDecimal calculated,
		BigDecimal supplied) {

		this.calculated = calculated;
		this.supplied = supplied;
	}


	/** Returns the size of the discrepancy
	*/

	public BigDecimal getDiscrepancy() {
		// Absolute difference, so the order of the two values never matters; e.g. calculated 10.50
		// and supplied 10.75 give 0.25.
		return calculated.subtract(supplied).abs();
	}


	/** Returns the document supplied value
	*/
	public BigDecimal getSuppliedValue() {
		return supplied;
	}


	/** Returns the calculated value
	*/
	public BigDecimal getCalculatedValue() {
		return calculated;
	}


	public String toString() {
		return new StringBuffer()
			.append("calculatedValue=")
			.append(getCalculatedValue())
			.append(":suppliedValue=")
			.append(getSuppliedValue())
			.append(":discrepancy=")
			.append(getDiscrepancy())
			.toString();
	}

	}
