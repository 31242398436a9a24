/*
 * Fixed set of verification outcomes passed through a request attribute: NET and GROSS are matched
 * with that tax treatment, UNMATCHED is unmatched, and RANDOM is a marker that callers replace
 * through random().
 */
package cis.response;

import java.io.Serializable;
import java.util.Random;

public class CISVerficationUserParams implements Serializable {
	
	public static final String ATTRIBUTE_NAME = 
        CISVerficationUserParams.class.getName();
	
	public static final CISVerficationUserParams NET = 
        new CISVerficationUserParams(true, "net");
	
	public static final CISVerficationUserParams GROSS =
        new CISVerficationUserParams(true, "gross");
	
	public static final CISVerficationUserParams UNMATCHED = 
        new CISVerficationUserParams(false, "unmatched");
	
	public static final CISVerficationUserParams RANDOM =
        new CISVerficationUserParams(false, null);
	
	/**
	 * A constant seed makes the sequence of draws repeat each time the class is loaded.
	 */
	private static final Random RNG = new Random(80087355L);

	static final CISVerficationUserParams random() {
		// nextInt(3) yields 0, 1 or 2: 1 gives NET, 2 gives GROSS and 0 falls through to
		// UNMATCHED, so RANDOM itself is never returned.
		switch(RNG.nextInt(3)) {
			case 1:
				return NET;
			case 2:
				return GROSS;
			default:
				return UNMATCHED;	
		}
	}
	
	private final boolean matched;
	
	private final String taxTreatment;

	private CISVerficationUserParams(
            boolean matched, String taxTreatment) {
		this.matched = matched;
		this.taxTreatment = taxTreatment;
	}

	public boolean isMatched() {
		return matched;
	}
	
	public String getTaxTreatment() {
		return taxTreatment;
	}

	public String toString() {
		return getTaxTreatment();
	}
}
