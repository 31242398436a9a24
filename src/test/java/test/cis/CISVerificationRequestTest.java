/*
 * Sends verification requests, built from the example files and edited as text, through
 * CISValidator and checks the XML response for success content, error numbers, messages and
 * locations. Most tests go through CISSubmission.validate. One goes through the command-line
 * runner, and one calls validateSubmission directly so it can inspect the returned result object.
 * Params objects choose the tax treatment shown in the response and the number of errors listed.
 */
package test.cis;

import cis.response.CISMessageProperties;
import cis.response.CISVerficationUserParams;
import cis.validator.CISValidationParams;
import cis.validator.CISValidationResult;
import cis.validator.CISValidator;

import com.jallevel.docValidator.ValidationResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.io.StringWriter;

import xmldoc.DocumentError;

import junit.framework.TestCase;

/**
 * Checks a CIS verification request end to end, as the window and
 * the command-line runner do.
 */
public class CISVerificationRequestTest extends TestCase {

    private static final String SOLE_TRADER_UTR = "<UTR>2345678901</UTR>";

    private static final String SOLE_TRADER_NINO = "<NINO>AB123456C</NINO>";

    private CISSubmission request() throws Exception {
        return new CISSubmission("verification-request.xml");
    }

    private static String message(String key) {
        return CISMessageProperties.getInstance().getProperty(key);
    }

    /**
     * Restarts each search one character past the last match, so overlapping matches are counted
     * too; for example "aa" is found twice in "aaa".
     */
    private static int count(String text, String piece) {
        int n = 0;
        for (int i = text.indexOf(piece); i >= 0; i = text.indexOf(piece, i + 1)) n++;
        return n;
    }

    public void testGoodRequestGetsSuccessResponseWithEntryPerSubcontractor() throws Exception {
        String response = request().validate();
        // A good request must give a success response that carries the example's digest value,
        // with the CISresponse placed after the start of ResponseData and one matched entry for
        // each of the two subcontractors.
        assertTrue(response, response.indexOf("<SuccessResponse") > 0);
        assertTrue(response, response.indexOf("<dsig:DigestValue>nxMtvTrh34cXbR08SxUX7YWQE4Q=</dsig:DigestValue>") > 0);
        assertTrue(response, response.indexOf("<CISresponse") > response.indexOf("<ResponseData>"));
        assertEquals(2, count(response, "<Matched>matched</Matched>"));
        assertEquals(-1, response.indexOf("ErrorResponse"));
    }

    public void testCommandLineRunnerWritesTheResponse() throws Exception {
        StringWriter response = new StringWriter();
        // makeParams builds the runner's own params; the test checks only that a CISresponse
        // reaches the writer.
        test.cis.tools.CISValidatorRunner.run(new File("examples/verification-request.xml"), response,
            test.cis.tools.CISValidatorRunner.makeParams());
        assertTrue(response.toString(), response.toString().indexOf("<CISresponse") > 0);
    }

    public void testSoleTraderToMatchNeedsUTR() throws Exception {
        // The subcontractor in the no-UTR example is to be matched, so the missing UTR raises
        // 7903, with a location that names the field and the subcontractor's surname.
        String response = new CISSubmission("verification-request-no-utr.xml").validate();
        assertTrue(response, response.indexOf("<Number>7903</Number>") > 0);
        assertTrue(response, response.indexOf(message("SubcontractorUTR.must.be.completed")) > 0);
        assertTrue(response, response.indexOf("<Location>Subcontractor UTR:Smith</Location>") > 0);
        // a subcontractor only to be verified needs none
        response = request().replace("<Action>match</Action>", "<Action>verify</Action>")
            .replace(SOLE_TRADER_UTR, "").validate();
        assertEquals(response, -1, response.indexOf("ErrorResponse"));
    }

    public void testPartnershipToMatchNeedsIdentifiers() throws Exception {
        // As a partnership with neither UTR nor NINO, the entry must report 7904 and 7905 for the
        // partnership name and UTR, and must not report the sole-trader number 7903.
        String response = request().replace("<Type>soletrader</Type>", "<Type>partnership</Type>")
            .replace(SOLE_TRADER_UTR, "").replace(SOLE_TRADER_NINO, "").validate();
        assertTrue(response, response.indexOf("<Number>7904</Number>") > 0);
        assertTrue(response, response.indexOf("<Number>7905</Number>") > 0);
        assertTrue(response, response.indexOf(message("PartnershipName.mustBeCompleted")) > 0);
        assertTrue(response, response.indexOf(message("PartnershipUTR.mustBeCompleted")) > 0);
        assertEquals(response, -1, response.indexOf("<Number>7903</Number>"));
        // a limit on the errors reported
        CISValidationParams params = new CISValidationParams();
        params.getResponseParams().setMaxErrorsToReport(2);
        response = request().replace("<Type>soletrader</Type>", "<Type>partnership</Type>")
            .replace(SOLE_TRADER_UTR, "").replace(SOLE_TRADER_NINO, "").validate(params);
        // Counting starts at ErrorResponse, so only the Error elements inside it are counted
        // against the limit of 2.
        assertEquals(response, 2, count(response.substring(response.indexOf("<ErrorResponse")), "<Error>"));
        // a company registration number is enough in place of UTR and NINO
        response = request().replace("<Type>soletrader</Type>", "<Type>partnership</Type>")
            .replace(SOLE_TRADER_UTR, "<CRN>AB123456</CRN>").replace(SOLE_TRADER_NINO,
            "<Partnership><Name>Smith and Sons</Name><UTR>4567890123</UTR></Partnership>").validate();
        // A CRN in place of the UTR, together with a partnership name and UTR in place of the
        // NINO, satisfies both partnership rules.
        assertEquals(response, -1, response.indexOf("ErrorResponse"));
    }

    public void testPartnershipDetailsOnlyForPartnerships() throws Exception {
        // Adding partnership details to a sole trader gives 7910 twice, once for the name and once
        // for the UTR.
        String response = request().replace(SOLE_TRADER_NINO,
            SOLE_TRADER_NINO + "<Partnership><Name>Smith and Sons</Name><UTR>4567890123</UTR></Partnership>").validate();
        assertEquals(response, 2, count(response, "<Number>7910</Number>"));
        assertTrue(response, response.indexOf(message("PartnershipName.mustNotBeCompleted")) > 0);
        assertTrue(response, response.indexOf(message("PartnershipUTR.mustNotBeCompleted")) > 0);
    }

    public void testCommonRules() throws Exception {
        // Removing the IRmark raises 2022, and a surname whose first character is a digit breaks
        // the surname rule.
        String response = request().replace("<IRmark>nxMtvTrh34cXbR08SxUX7YWQE4Q=</IRmark>", "").validate();
        assertTrue(response, response.indexOf("<Number>2022</Number>") > 0);
        assertTrue(response, response.indexOf(message("IRmark.mandatory")) > 0);
        response = request().replace("<Sur>Smith</Sur>", "<Sur>9Smith</Sur>").validate();
        assertTrue(response, response.indexOf(message("SubcontractorSurname.badFirstCharacter")) > 0);
    }

    public void testDocumentErrors() throws Exception {
        // a value the schema refuses: its parser message, line and column
        String response = request().replace("<Type>soletrader</Type>", "<Type>sole</Type>").validate();
        // The refused value is reported as 5012 of type schema-validation, with the location given
        // as line:column in the edited text.
        assertTrue(response, response.indexOf("<Number>5012</Number>") > 0);
        assertTrue(response, response.indexOf("<Type>schema-validation</Type>") > 0);
        assertTrue(response, response.indexOf("<Location>38:28</Location>") > 0);
        // no IRenvelope in the body
        response = request().replace("<IRenvelope xmlns=\"http://www.bravavia.gov.uk/taxation/CISrequest\">",
            "<Other xmlns=\"urn:other\"><IRenvelope xmlns=\"http://www.bravavia.gov.uk/taxation/CISrequest\">")
            .replace("</IRenvelope>", "</IRenvelope></Other>").validate();
        // Wrapping the envelope in an element of another namespace leaves no IRenvelope where the
        // validator looks, which gives the missing-envelope message.
        assertTrue(response, response.indexOf(message("IRenvelope.missing")) > 0);
        // markup that is not well-formed is a document error, not an uncaught one
        response = request().replace("<Sur>Smith</Sur>", "<Sur>Smith & Co</Sur>").validate();
        // A bare ampersand is not well-formed XML; it must come out as document error 5012 rather
        // than 9999.
        assertTrue(response, response.indexOf("<Number>5012</Number>") > 0);
        assertEquals(response, -1, response.indexOf("<Number>9999</Number>"));
    }

    public void testPrefixedEnvelopeRoot() throws Exception {
        // A prefix on the envelope root, bound to the envelope namespace, must still be
        // recognised: the class is read from the header and no error is reported.
        String response = request().replace("<BravaViaMessage xmlns=",
            "<gov:BravaViaMessage xmlns:gov=\"http://www.bravavia.gov.uk/CM/envelope\" xmlns=")
            .replace("</BravaViaMessage>", "</gov:BravaViaMessage>").validate();
        assertTrue(response, response.indexOf("<Class>IR-CIS-VERIFY</Class>") > 0);
        assertEquals(response, -1, response.indexOf("ErrorResponse"));
    }

    public void testValidationResult() throws Exception {
        // Text after the IRenvelope closing tag makes the first processing error a DocumentError
        // whose XPath points at the envelope's Body.
        String text = request().replace("</IRenvelope>", "</IRenvelope>text").getText();
        CISValidationResult result = new CISValidator().validateSubmission(new StringReader(text),
            new StringWriter(), new CISValidationParams());
        // text after the IRenvelope belongs to the envelope's Body
        DocumentError error = (DocumentError) result.getProcessingErrors().get(0);
        assertEquals("/BravaViaMessage/Body", error.getElementReference().getXPath());
        // the header has no date stamp
        assertNull(result.getBravaViaHeaderDetails().getDateStamp());
        // the processing time is kept when the result is serialized
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writes the result to bytes and reads it back with Java serialization, so the result and
        // every non-transient object it holds must be serializable.
        new ObjectOutputStream(bytes).writeObject(result);
        ValidationResult copy = (ValidationResult) new ObjectInputStream(
            new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(result.getProcessingTime(), copy.getProcessingTime());
    }

    public void testTaxTreatmentChoices() throws Exception {
        // GROSS and NET each set the treatment shown for both subcontractors, while UNMATCHED
        // marks both entries unmatched.
        String response = request().validate(withTreatment(CISVerficationUserParams.GROSS));
        assertEquals(response, 2, count(response, "<TaxTreatment>gross</TaxTreatment>"));
        response = request().validate(withTreatment(CISVerficationUserParams.NET));
        assertEquals(response, 2, count(response, "<TaxTreatment>net</TaxTreatment>"));
        response = request().validate(withTreatment(CISVerficationUserParams.UNMATCHED));
        assertEquals(response, 2, count(response, "<Matched>unmatched</Matched>"));
        // only the subcontractor to be verified gets a treatment and a number of its own
        assertEquals(response, 1, count(response, "<TaxTreatment>unmatched</TaxTreatment>"));
        assertTrue(response, response.indexOf("<VerificationNumber>V1234567890A</VerificationNumber>") > 0);
    }

    /**
     * Stores the chosen treatment under the attribute name that CISVerficationUserParams defines,
     * on the response params of a new CISValidationParams.
     */
    private static CISValidationParams withTreatment(CISVerficationUserParams treatment) {
        CISValidationParams params = new CISValidationParams();
        params.getResponseParams().setAttribute(CISVerficationUserParams.ATTRIBUTE_NAME, treatment);
        return params;
    }
}
