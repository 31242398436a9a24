/*
 * Namespace URIs of the two CIS document types. ALL_CIS_NAMESPACES groups them for registration
 * with the envelope provider.
 */
package cis.validator;

public class CISNamespaces {
	public static final String CIS_VERIFICATION_REQUEST = "http://www.bravavia.gov.uk/taxation/CISrequest";
	public static final String CIS_MONTHLY_RETURN = "http://www.bravavia.gov.uk/taxation/CISreturn";
	public static final String[] ALL_CIS_NAMESPACES = new String[] {
		CIS_VERIFICATION_REQUEST, CIS_MONTHLY_RETURN
	};
}
