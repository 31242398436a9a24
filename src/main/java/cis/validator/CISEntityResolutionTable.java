/*
 * Maps each CIS namespace URI to the classpath schema file used to resolve it.
 */
package cis.validator;

public class CISEntityResolutionTable {
	private static final String[][] TABLE = new String[][]{
		{"http://www.bravavia.gov.uk/taxation/CISrequest", "/CISrequest-v1-2.xsd"},
		{"http://www.bravavia.gov.uk/taxation/CISreturn", "/CISreturn-v1-2.xsd"}		
	};
	

	public static String[][] getEntityResolutionTable() {
		return TABLE;
	}
}
