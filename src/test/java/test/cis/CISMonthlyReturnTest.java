/*
 * Runs a monthly return from the examples folder through the validator and checks the XML
 * response, with each test editing the return's text before validating it. A failing case passes
 * when the response holds the expected error number and the message text that the message
 * properties give for a rule's key. A good return passes when the response holds the
 * full-validation message and no error response. Edits go through CISSubmission.replace, which
 * changes only the first match and throws when the piece is missing, so a test also fails if the
 * example file stops holding the text it edits.
 */
package test.cis;

import cis.response.CISMessageProperties;
import cis.validator.CISValidationParams;

import com.jallevel.hmrc.dtc.model.ValidationParamsModel;

import java.util.Date;

import junit.framework.TestCase;

/**
 * Checks a CIS monthly return end to end.
 */
public class CISMonthlyReturnTest extends TestCase {

    private static final String PERIOD_END = "<PeriodEnd>2007-05-05</PeriodEnd>";

    private static final String FIRST_PAYMENTS = "<TotalPayments>1500.00</TotalPayments>";

    private CISSubmission monthlyReturn() throws Exception {
        return new CISSubmission("monthly-return.xml");
    }

    private static String periodEnd(String date) {
        return "<PeriodEnd>" + date + "</PeriodEnd>";
    }

    /**
     * The message is looked up by its key, so the check follows whatever text the properties hold
     * rather than a copy of it.
     */
    private static void assertError(String response, String number, String key) {
        assertTrue(response, response.indexOf("<Number>" + number + "</Number>") > 0);
        assertTrue(response, response.indexOf(CISMessageProperties.getInstance().getProperty(key)) > 0);
    }

    private static void assertSuccess(String response) {
        assertTrue(response, response.indexOf("The CIS300 return has been processed and passed full validation") > 0);
        assertEquals(response, -1, response.indexOf("ErrorResponse"));
    }

    public void testGoodReturnGetsCIS300Message() throws Exception {
        assertSuccess(monthlyReturn().validate());
    }

    public void testPeriodEndRule() throws Exception {
        // One day past the example's period end gives the invalid message, a month before it gives
        // the must-not-be-before message, and a date decades ahead gives the future-dated message;
        // all three share error number 7920.
        assertError(monthlyReturn().replace(PERIOD_END, periodEnd("2007-05-06")).validate(), "7920", "PeriodEnd.invalid");
        assertError(monthlyReturn().replace(PERIOD_END, periodEnd("2007-04-05")).validate(), "7920",
            "PeriodEnd.must.not.be.before");
        assertError(monthlyReturn().replace(PERIOD_END, periodEnd("2099-01-05")).validate(), "7920",
            "PeriodEnd.invalid.future.dated");
    }

    public void testPeriodEndAgainstTheCurrentDate() throws Exception {
        CISValidationParams params = new CISValidationParams();
        // With the current date fixed by the params, a period end one month on from the example's
        // counts as future-dated while the unchanged return passes. With the real clock, the same
        // later period end is accepted.
        params.setCurrentDate(ValidationParamsModel.MAY_5TH_2007);
        assertError(monthlyReturn().replace(PERIOD_END, periodEnd("2007-06-05")).validate(params), "7920",
            "PeriodEnd.invalid.future.dated");
        params = new CISValidationParams();
        params.setCurrentDate(ValidationParamsModel.MAY_5TH_2007);
        assertSuccess(monthlyReturn().validate(params));
        params = new CISValidationParams();
        params.setCurrentDate(new Date());
        assertSuccess(monthlyReturn().replace(PERIOD_END, periodEnd("2007-06-05")).validate(params));
    }

    public void testNilReturnMustNotListSubcontractors() throws Exception {
        // Marking the return as nil while its subcontractors are still listed must raise 7921.
        assertError(monthlyReturn().replace("</Contractor>", "</Contractor><NilReturn>yes</NilReturn>").validate(),
            "7921", "NilReturnIndicator.must.not.be.completed");
    }

    public void testDeclarationsNeededWhenSubcontractorsAreListed() throws Exception {
        // Removing both declarations from one return must bring both errors, 7930 and 7931, in a
        // single response.
        String response = monthlyReturn().replace("<EmploymentStatus>yes</EmploymentStatus>", "")
            .replace("<Verification>yes</Verification>", "").validate();
        assertError(response, "7930", "EmploymentStatus.must.be.completed");
        assertError(response, "7931", "Verification.must.be.completed");
    }

    public void testNilReturnNeedsNoDeclarations() throws Exception {
        String text = monthlyReturn().getText();
        // Keeps everything before the first subcontractor and everything from the closing return
        // tag on, with a nil marker in between, so every subcontractor and all that lies between
        // them and that tag is dropped.
        String nil = text.substring(0, text.indexOf("<Subcontractor>")) + "<NilReturn>yes</NilReturn>"
            + text.substring(text.indexOf("</CISreturn>"));
        CISSubmission submission = monthlyReturn();
        // The whole original text is its own first match, so this replace swaps in the nil return
        // entirely.
        submission.replace(text, nil);
        assertSuccess(submission.validate());
    }

    public void testEachSubcontractorNeedsUTRAndTotalPayments() throws Exception {
        // Only the first occurrence of each piece is removed, so one subcontractor loses its total
        // and one loses its UTR; a single response must report both 7950 and 7945.
        String response = monthlyReturn().replace(FIRST_PAYMENTS, "").replace("<UTR>3456789012</UTR>", "").validate();
        assertError(response, "7950", "TotalPayments.mustBeCompleted");
        assertError(response, "7945", "SubcontractorUTR.mustBeCompleted");
    }
}
