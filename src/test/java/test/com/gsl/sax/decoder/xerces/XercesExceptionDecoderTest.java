/*
 * Checks that XercesExceptionDecoder reads the message text of schema-validation
 * SAXParseExceptions and turns it into a DocumentError whose element reference and sub-code point
 * at the offending node. Each test builds a message in the cvc-... format, wraps it with an empty
 * LocatorImpl, pairs it with an ElementReference for the element being processed, and asserts on
 * the returned reference, the sub-code and sometimes the value in error. The reference passed in
 * may be the failing node itself, its parent or a more distant ancestor, and the decoder is
 * expected to complete the path from names quoted in the message. Several tests decode two
 * messages in sequence, so the decoder keeps state between calls, and the order of those calls
 * decides the second result.
 */
package test.com.gsl.sax.decoder.xerces;

import com.jallevel.sax.decoder.xerces.XercesExceptionDecoder;

import junit.framework.TestCase;

import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.LocatorImpl;

import xmldoc.DocumentError;
import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;
import xmldoc.sax.SAXExceptionDecoder;

public class XercesExceptionDecoderTest extends TestCase {
	
	/**
	 * One decoder per test; tests that decode two exceptions rely on it remembering what the first
	 * call saw.
	 */
	private SAXExceptionDecoder decoder;
	/**
	 * Namespace for every reference built here. It matches the namespace quoted inside the
	 * expected-element lists of the 2.4.a and 2.4.b messages.
	 */
	private static final String EOY_NAMESPACE="http://www.bravavia.gov.uk/taxation/EOY"; 

	/**
	 * JUnit 3 runs this before each test method, so every test starts with a decoder that holds no
	 * record of earlier calls.
	 */
	public void setUp() {
		this.decoder = new XercesExceptionDecoder();
	}

	/**
	 * A 2.4.b incomplete-content error inside PayAndTax is decoded first. The later 2.4.a error at
	 * EndOfYearReturn, which lists P14Amended and PartTotalsAmended as expected, must then come
	 * back as 'suppress'. Only the second result is checked.
	 */
	public void testStructureMissing() {
		String msg1="cvc-complex-type.2.4.b: The content of element 'ThisEmp' is not complete. One of '{\"http://www.bravavia.gov.uk/taxation/EOY\":TaxablePay}' is expected.";
		String msg2="cvc-complex-type.2.4.a: Invalid content was found starting with element 'PartTotals'. One of '{\"http://www.bravavia.gov.uk/taxation/EOY\":P14Amended, \"http://www.bravavia.gov.uk/taxation/EOY\":PartTotalsAmended}' is expected.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException1 = new SAXParseException(msg1,loc);
		SAXParseException saxException2 = new SAXParseException(msg2,loc);
		ElementReference info1= SimpleElementReference.makeReference(EOY_NAMESPACE,"/IRenvelope/EndOfYearReturn/P14Amended/PayAndTax");
		ElementReference info2= SimpleElementReference.makeReference(EOY_NAMESPACE,"/IRenvelope/EndOfYearReturn");
		// The return value is discarded; this call matters only for the state it leaves in the
		// decoder before the next one.
		decoder.decodeException(info1,saxException1);
		DocumentError overall=decoder.decodeException(info2,saxException2);
		assertEquals("suppress",overall.getSubCode());
				
	}

	/**
	 * An empty quoted value in a cvc-type.3.1.3 message yields 'blank'. The reference already ends
	 * in 'Sex', so it is returned unchanged.
	 */
	public void testCVCType313Blank() {
		String msg = "cvc-type.3.1.3: The value '' of element 'Sex' is not valid.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		String xpath = "/IRenvelope/EndOfYearReturn/P14/Sex";
		ElementReference info = SimpleElementReference.makeReference(EOY_NAMESPACE,xpath);
		DocumentError bde = decoder.decodeException(info, saxException);
		assertEquals(info,bde.getElementReference());
		assertEquals("blank",bde.getSubCode());
	
	}

	/**
	 * Same message, but the reference is the parent P14. The element name 'Sex' from the message
	 * is appended, so P14 becomes P14/Sex.
	 */
	public void testCVCType313Blank2() {
		String msg = "cvc-type.3.1.3: The value '' of element 'Sex' is not valid.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		String xpath = "/IRenvelope/EndOfYearReturn/P14/Sex";
		String parentXpath="/IRenvelope/EndOfYearReturn/P14";
		ElementReference erf = SimpleElementReference.makeReference(EOY_NAMESPACE,xpath);
		ElementReference parent = SimpleElementReference.makeReference(EOY_NAMESPACE,parentXpath);
		DocumentError bde = decoder.decodeException(parent, saxException);
		assertEquals(erf,bde.getElementReference());
		assertEquals("blank",bde.getSubCode());	
	}

	/**
	 * A pattern failure for value 'X' is reported as 'format'. The cvc-type.3.1.3 error for the
	 * same value, decoded second, is 'suppress', so the bad value yields one visible error rather
	 * than two. Swapping the calls would change what the decoder has seen when the type error
	 * arrives.
	 */
	public void testCVCType313InvalidValueStaysReported() {
		Locator loc= new LocatorImpl();
		ElementReference parent = SimpleElementReference.makeReference(EOY_NAMESPACE,"/IRenvelope/EndOfYearReturn/P14");
		DocumentError pattern = decoder.decodeException(parent, new SAXParseException(
				"cvc-pattern-valid: Value 'X' is not facet-valid with respect to pattern '[MF]' for type 'SexType'.",loc));
		DocumentError type = decoder.decodeException(parent, new SAXParseException(
				"cvc-type.3.1.3: The value 'X' of element 'Sex' is not valid.",loc));
		assertEquals("suppress",type.getSubCode());
		assertEquals("format",pattern.getSubCode());
	}

	/**
	 * A 2.4.a message with a single expected name: the result is the parent plus that name,
	 * PAYE/P14Tax, with sub-code 'mandatory'. The unexpected element 'TaxAdvance' named in the
	 * message does not appear in the result.
	 */
	public void testMissingMandatoryElement() {
		String msg="cvc-complex-type.2.4.a: Invalid content was found starting with element 'TaxAdvance'. One of '{\"http://www.bravavia.gov.uk/taxation/EOY\":P14Tax}' is expected.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE, "/IRenvelope/EndOfYearReturn/P35/Summary/PAYE/P14Tax");
		ElementReference parent = SimpleElementReference.makeReference(EOY_NAMESPACE,"/IRenvelope/EndOfYearReturn/P35/Summary/PAYE");
		DocumentError error= decoder.decodeException(parent, saxException);
		assertEquals(reference,error.getElementReference());
		assertEquals("mandatory",error.getSubCode());
	
	}

	/**
	 * A 2.4.a message with two expected names, P14 and P14Count, unlike the single name in
	 * testMissingMandatoryElement. Here the element actually found is blamed: EndOfYearReturn plus
	 * 'PartTotals', with sub-code 'invalid'.
	 */
	public void testWrongElement() {
		String msg="cvc-complex-type.2.4.a: Invalid content was found starting with element 'PartTotals'. One of '{\"http://www.bravavia.gov.uk/taxation/EOY\":P14, \"http://www.bravavia.gov.uk/taxation/EOY\":P14Count}' is expected.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE,"/IRenvelope/EndOfYearReturn/PartTotals");
		ElementReference parent = SimpleElementReference.makeReference(EOY_NAMESPACE,"/IRenvelope/EndOfYearReturn");
		DocumentError bde=decoder.decodeException(parent,saxException);
		assertEquals(reference,bde.getElementReference());
		assertEquals("invalid",bde.getSubCode());
	
	}
	
	/**
	 * The reference is already the leaf TotalPaid and stays unchanged. The quoted value '-1.00' is
	 * extracted as the value in error, and the minInclusive facet maps to 'minvalue'.
	 */
	public void testMinInclusive()
	{
		String msg="cvc-minInclusive-valid: Value '-1.00' is not facet-valid with respect to minInclusive '0.0' for type 'null'.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE, "/IRenvelope/EndOfYearReturn/P35/Summary/CombinedAmounts/TotalPaid");
		ElementReference parent= SimpleElementReference.makeReference(EOY_NAMESPACE,"/IRenvelope/EndOfYearReturn/P35/Summary/CombinedAmounts/TotalPaid");
		DocumentError bde=decoder.decodeException(parent,saxException);
		assertEquals(reference,bde.getElementReference());
		assertEquals("minvalue",bde.getSubCode());
		assertEquals("-1.00",bde.getValueInError());
				
	}
	
	/**
	 * Mirror of testMinInclusive for the upper bound: maxInclusive maps to 'maxvalue', and the
	 * quoted value '35.00' becomes the value in error.
	 */
	public void testMaxInclusive()
	{
		String msg="cvc-maxInclusive-valid: Value '35.00' is not facet-valid with respect to maxInclusive '34.0' for type 'null'.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE, "/IRenvelope/EndOfYearReturn/P35/Summary/CombinedAmounts/TotalPaid");
		ElementReference parent= SimpleElementReference.makeReference(EOY_NAMESPACE,"/IRenvelope/EndOfYearReturn/P35/Summary/CombinedAmounts/TotalPaid");
		DocumentError bde=decoder.decodeException(parent,saxException);
		assertEquals(reference,bde.getElementReference());
		assertEquals("maxvalue",bde.getSubCode());
		assertEquals("35.00",bde.getValueInError());
				
	}
	
	/**
	 * A cvc-complex-type.2.2 error given the parent CombinedAmounts: 'CISdeductions' from the
	 * message is appended, and the sub-code is 'format'.
	 */
	public void testComplexType2point2()
	{
		String msg="cvc-complex-type.2.2: Element 'CISdeductions' must have no element [children], and the value must be valid.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE, 
				"/IRenvelope/EndOfYearReturn/P35/Summary/CombinedAmounts/CISdeductions");
		ElementReference parent= SimpleElementReference.makeReference(EOY_NAMESPACE,"" +
				"/IRenvelope/EndOfYearReturn/P35/Summary/CombinedAmounts");
		DocumentError bde=decoder.decodeException(parent,saxException);
		assertEquals(reference,bde.getElementReference());
		assertEquals("format",bde.getSubCode());
		
		
	}
	
	/**
	 * Here the reference already ends in CISdeductions. The name from the message is not appended
	 * a second time, so the result equals the input.
	 */
	public void testComplexType2point2bis()
	{
		String msg="cvc-complex-type.2.2: Element 'CISdeductions' must have no element [children], and the value must be valid.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE, 
				"/IRenvelope/EndOfYearReturn/P35/Summary/CombinedAmounts/CISdeductions");
		ElementReference parent= SimpleElementReference.makeReference(EOY_NAMESPACE,"" +
				"/IRenvelope/EndOfYearReturn/P35/Summary/CombinedAmounts/CISdeductions");
		DocumentError bde=decoder.decodeException(parent,saxException);
		assertEquals(reference,bde.getElementReference());
		assertEquals("format",bde.getSubCode());
		
	}
	
	public void testBadAttribute()
	{
		String msg="cvc-attribute.3: The value 'FH' of attribute 'Tab' on element 'NICs' is not valid with respect to its type, 'null'."; 
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE, 
				"/IRenvelope/EndOfYearReturn/P14Amended");
		ElementReference resultant= SimpleElementReference.makeReference(EOY_NAMESPACE,"" +
				"/IRenvelope/EndOfYearReturn/P14Amended/NICs/@Tab");
		DocumentError bde=decoder.decodeException(reference,saxException);
		assertEquals(resultant,bde.getElementReference());
		assertEquals("attribute",bde.getSubCode());
		
	}
	
	public void testMissingAttribute()
	{
		String msg="cvc-complex-type.4: Attribute 'Tab' must appear on element 'NICs'."; 
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE, 
				"/IRenvelope/EndOfYearReturn/P14Amended");
		ElementReference resultant= SimpleElementReference.makeReference(EOY_NAMESPACE,"" +
				"/IRenvelope/EndOfYearReturn/P14Amended/NICs/@Tab");
		DocumentError bde=decoder.decodeException(reference,saxException);
		assertEquals(resultant,bde.getElementReference());
		assertEquals("attribute",bde.getSubCode());
		
	}
	
	/**
	 * A non-empty value outside the enumeration yields 'value', and the reference, already the
	 * leaf ReturnType, is unchanged.
	 */
	public void testBadEnumeration()
	{
		String msg="cvc-enumeration-valid: Value 'BAD' is not facet-valid with respect to enumeration '[original, amended]'. It must be a value from the enumeration.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE, 
				"/IRenvelope/EndOfYearReturn/ReturnType");
		ElementReference expected= SimpleElementReference.makeReference(EOY_NAMESPACE,"" +
				"/IRenvelope/EndOfYearReturn/ReturnType");
		DocumentError bde=decoder.decodeException(reference,saxException);
		assertEquals(expected,bde.getElementReference());
		assertEquals("value",bde.getSubCode());
		
	}
	
	/**
	 * The quoted value is a lone apostrophe, so the message holds three apostrophes in a row. The
	 * decoder must not read the first two as an empty value; it still reports 'value', not
	 * 'blank'.
	 */
	public void testSingleApostrohpe()
	{
		String msg="cvc-enumeration-valid: Value ''' is not facet-valid with respect to enumeration '[original, amended]'. It must be a value from the enumeration.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE, 
				"/IRenvelope/EndOfYearReturn/ReturnType");
		ElementReference expected= SimpleElementReference.makeReference(EOY_NAMESPACE,"" +
				"/IRenvelope/EndOfYearReturn/ReturnType");
		DocumentError bde=decoder.decodeException(reference,saxException);
		assertEquals(expected,bde.getElementReference());
		assertEquals("value",bde.getSubCode());
		
	}
	
	/**
	 * The message ends right after the empty quotes, with no trailing text. Decoding must still
	 * return a result with the unchanged reference and 'blank'.
	 */
	public void testShort()
	{
		String msg="cvc-enumeration-valid: Value ''";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE, 
				"/IRenvelope/EndOfYearReturn/ReturnType");
		ElementReference expected= SimpleElementReference.makeReference(EOY_NAMESPACE,"" +
				"/IRenvelope/EndOfYearReturn/ReturnType");
		DocumentError bde=decoder.decodeException(reference,saxException);
		assertEquals(expected,bde.getElementReference());
		assertEquals("blank",bde.getSubCode());
		
	}
	
	/**
	 * An empty value against a one-entry enumeration gives 'blank' rather than the 'value' of
	 * testBadEnumeration; only the quoted value differs between the two cases.
	 */
	public void testBlankEnumeration()
	{
		String msg="cvc-enumeration-valid: Value '' is not facet-valid with respect to enumeration '[GBP]'. It must be a value from the enumeration.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE, "/IRenvelope/IRheader/DefaultCurrency");
		ElementReference expected= SimpleElementReference.makeReference(EOY_NAMESPACE,"/IRenvelope/IRheader/DefaultCurrency");
		DocumentError bde=decoder.decodeException(reference,saxException);
		assertEquals(expected,bde.getElementReference());
		assertEquals("blank",bde.getSubCode());
		
	}
	
	/**
	 * A non-empty value rejected by the dateTime datatype check gives 'format', with the DOB
	 * reference unchanged.
	 */
	public void testDatatypeValid()
	{
		String msg="cvc-datatype-valid.1.2.1: '9001-13-10' is not a valid value for 'dateTime'.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE,"/IRenvelope/EndOfYearReturn/P14Amended/DOB");
		ElementReference expected= SimpleElementReference.makeReference(EOY_NAMESPACE,"/IRenvelope/EndOfYearReturn/P14Amended/DOB");
		DocumentError bde=decoder.decodeException(reference,saxException);
		assertEquals(expected,bde.getElementReference());
		assertEquals("format",bde.getSubCode());
		
	}
	
	/**
	 * The same datatype message with an empty quoted value gives 'blank' instead of 'format'.
	 */
	public void testDatatypeValidBlank()
	{
		String msg="cvc-datatype-valid.1.2.1: '' is not a valid value for 'dateTime'.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE,"/IRenvelope/EndOfYearReturn/P14Amended/DOB");
		ElementReference expected= SimpleElementReference.makeReference(EOY_NAMESPACE,"/IRenvelope/EndOfYearReturn/P14Amended/DOB");
		DocumentError bde=decoder.decodeException(reference,saxException);
		assertEquals(expected,bde.getElementReference());
		assertEquals("blank",bde.getSubCode());
		
	}
	
	public void testDisallowedAttribute()
	{
		String msg="cvc-complex-type.3.2.2: Attribute 'SVR' is not allowed to appear in element 'Code'.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE,"/IRenvelope/EndOfYearReturn/P14Amended/ThisEmp");
		ElementReference expected= SimpleElementReference.makeReference(EOY_NAMESPACE,"/IRenvelope/EndOfYearReturn/P14Amended/ThisEmp/Code/@SVR");
		DocumentError bde=decoder.decodeException(reference,saxException);
		assertEquals(expected,bde.getElementReference());
		assertEquals("attribute",bde.getSubCode());
		
	}
	
	/**
	 * A non-empty value failing a pattern facet gives 'format'. The pattern message names no
	 * element, so the PAYE reference comes back exactly as passed.
	 */
	public void testPatternValid()
	{
		String msg="cvc-pattern-valid: Value 'foo' is not facet-valid with respect to pattern '-?(([1-9][0-9]*)|0)\\.[0-9]{2}' for type 'null'.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE,"/IRenvelope/EndOfYearReturn/P35/Summary/PAYE");
		ElementReference expected= SimpleElementReference.makeReference(EOY_NAMESPACE,"/IRenvelope/EndOfYearReturn/P35/Summary/PAYE");
		DocumentError bde=decoder.decodeException(reference,saxException);
		assertEquals(expected,bde.getElementReference());
		assertEquals("format",bde.getSubCode());
		
	}
	
	/**
	 * The same pattern failure with an empty value gives 'blank'; together with testPatternValid
	 * this shows the quoted value alone choosing the sub-code.
	 */
	public void testPatternValidBlank()
	{
		String msg="cvc-pattern-valid: Value '' is not facet-valid with respect to pattern '-?(([1-9][0-9]*)|0)\\.[0-9]{2}' for type 'null'.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE,
				"/IRenvelope/EndOfYearReturn/P35/Summary/PAYE");
		ElementReference expected= SimpleElementReference.makeReference(EOY_NAMESPACE,
				"/IRenvelope/EndOfYearReturn/P35/Summary/PAYE");
		DocumentError bde=decoder.decodeException(reference,saxException);
		assertEquals(expected,bde.getElementReference());
		assertEquals("blank",bde.getSubCode());
		
	}
	
	/**
	 * An empty-value pattern error at PAYE is decoded first, then a cvc-complex-type.2.2 error
	 * naming 'TotalTax' at the same reference. The second result points at PAYE/TotalTax and
	 * carries 'blank', where testComplexType2point2 without the earlier call gets 'format'.
	 */
	public void testEmptyComplexType()
	{
		Locator loc= new LocatorImpl();
		String missing = "cvc-pattern-valid: Value '' is not facet-valid with respect to pattern '-?(([1-9][0-9]*)|0)\\.[0-9]{2}' for type 'null'.";
		String complexType="cvc-complex-type.2.2: Element 'TotalTax' must have no element [children], and the value must be valid.";
		ElementReference intermediary= SimpleElementReference.makeReference(EOY_NAMESPACE,
					"/IRenvelope/EndOfYearReturn/P35/Summary/PAYE");
		ElementReference expected= SimpleElementReference.makeReference(EOY_NAMESPACE,
					"/IRenvelope/EndOfYearReturn/P35/Summary/PAYE");
		ElementReference reference= SimpleElementReference.makeReference(EOY_NAMESPACE,
					"/IRenvelope/EndOfYearReturn/P35/Summary/PAYE/TotalTax");
		SAXParseException saxException1 = new SAXParseException(missing,loc);
		SAXParseException saxException2 = new SAXParseException(complexType,loc);
		// Result ignored; this call only primes the decoder with the empty value for the following
		// complex-type error.
		decoder.decodeException(intermediary,saxException1);
		DocumentError act=decoder.decodeException(expected,saxException2);
		assertEquals(reference,act.getElementReference());
		assertEquals("blank",act.getSubCode());		
	}
	
	/**
	 * The reference is PayAndTax, two levels above the missing node. Both the incomplete element
	 * 'ThisEmp' and the single expected name 'TaxablePay' are appended, giving
	 * PayAndTax/ThisEmp/TaxablePay with 'mandatory'.
	 */
	public void testComplexType24bEmpty()
	{
		String msg="cvc-complex-type.2.4.b: The content of element 'ThisEmp' is not complete. " +
		"One of '{\"http://www.bravavia.gov.uk/taxation/EOY\":TaxablePay}' is expected.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE,
					"/IRenvelope/EndOfYearReturn/P14Amended/PayAndTax");
		ElementReference expected= SimpleElementReference.makeReference(EOY_NAMESPACE,
					"/IRenvelope/EndOfYearReturn/P14Amended/PayAndTax/ThisEmp/TaxablePay");
		DocumentError bde=decoder.decodeException(reference,saxException);
		assertEquals(expected,bde.getElementReference());
		assertEquals("mandatory",bde.getSubCode());		

	}
	

	/**
	 * The reference already ends in ThisEmp, so only 'TaxablePay' is added; the result is the same
	 * path as in testComplexType24bEmpty, with ThisEmp not doubled.
	 */
	public void testComplexType24bBlank()
	{
		String msg="cvc-complex-type.2.4.b: The content of element 'ThisEmp' is not complete. " +
		"One of '{\"http://www.bravavia.gov.uk/taxation/EOY\":TaxablePay}' is expected.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE,
				"/IRenvelope/EndOfYearReturn/P14Amended/PayAndTax/ThisEmp");
		ElementReference expected= SimpleElementReference.makeReference(EOY_NAMESPACE,
				"/IRenvelope/EndOfYearReturn/P14Amended/PayAndTax/ThisEmp/TaxablePay");
		DocumentError bde=decoder.decodeException(reference,saxException);
		assertEquals(expected,bde.getElementReference());
		assertEquals("mandatory",bde.getSubCode());		

	}
	
	/**
	 * With two expected names, Week53Indicator and WidOrph, nothing is appended. The ThisEmp
	 * reference is returned unchanged with 'invalid', matching the two-name 2.4.a case in
	 * testWrongElement.
	 */
	public void testComplexType24bInvalid()
	{
		String msg="cvc-complex-type.2.4.b: The content of element 'ThisEmp' is not complete. " +
		"One of '{\"http://www.bravavia.gov.uk/taxation/EOY\":Week53Indicator, \"http://www.bravavia.gov.uk/taxation/EOY\":WidOrph}' is expected.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE,
				"/IRenvelope/EndOfYearReturn/P14Amended/PayAndTax/ThisEmp");
		ElementReference expected= SimpleElementReference.makeReference(EOY_NAMESPACE,
				"/IRenvelope/EndOfYearReturn/P14Amended/PayAndTax/ThisEmp");
		DocumentError bde=decoder.decodeException(reference,saxException);
		assertEquals(expected,bde.getElementReference());
		assertEquals("invalid",bde.getSubCode());		

	}
	
	/**
	 * A minLength failure on an empty value gives 'blank', with the Address/Line reference
	 * unchanged.
	 */
	public void testMinLengthValidBlank()
	{
		String msg="cvc-minLength-valid: Value '' with length = '0' "+
		"is not facet-valid with respect to minLength '1' for type 'null'.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE,
				"/IRenvelope/EndOfYearReturn/P14Amended/Address/Line");
		ElementReference expected= SimpleElementReference.makeReference(EOY_NAMESPACE,
				"/IRenvelope/EndOfYearReturn/P14Amended/Address/Line");
		DocumentError bde=decoder.decodeException(reference,saxException);
		assertEquals(expected,bde.getElementReference());
		assertEquals("blank",bde.getSubCode());		

	}
	
	/**
	 * The length text reads '0' here as in the blank case, yet a non-empty quoted value gives
	 * 'format'. The quoted value, not the reported length, separates 'blank' from 'format'.
	 */
	public void testMinLengthValidNotBlank()
	{
		String msg="cvc-minLength-valid: Value 'foo' with length = '0' "+
		"is not facet-valid with respect to minLength '1' for type 'null'.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE,
				"/IRenvelope/EndOfYearReturn/P14Amended/Address/Line");
		ElementReference expected= SimpleElementReference.makeReference(EOY_NAMESPACE,
				"/IRenvelope/EndOfYearReturn/P14Amended/Address/Line");
		DocumentError bde=decoder.decodeException(reference,saxException);
		assertEquals(expected,bde.getElementReference());
		assertEquals("format",bde.getSubCode());		

	}
	
	public void testShouldNotHaveAttribute()
	{
		String msg="cvc-type.3.1.1: Element 'TotalTaxToDate' is a simple type, " +
				"so it cannot have attributes, excepting those whose namespace name is identical to " +
				"'http://www.w3.org/2001/XMLSchema-instance' and whose [local name] is one of 'type', 'nil'," +
				" 'schemaLocation' or 'noNamespaceSchemaLocation'. However, the attribute, 'Currency' was found.";
		Locator loc= new LocatorImpl();
		SAXParseException saxException = new SAXParseException(msg,loc);
		ElementReference reference = SimpleElementReference.makeReference(EOY_NAMESPACE,
				"/IRenvelope/InYearMovements/P45Part1/CumulativeDetails");
		ElementReference expected= SimpleElementReference.makeReference(EOY_NAMESPACE,
				"/IRenvelope/InYearMovements/P45Part1/CumulativeDetails/TotalTaxToDate");
		DocumentError bde=decoder.decodeException(reference,saxException);
		assertEquals(expected,bde.getElementReference());
		assertEquals("attribute",bde.getSubCode());
	}
	
	
	
	
}
