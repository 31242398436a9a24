/*
 * Checks how JalsaRiaErrorBean classifies an error by the code on its ERErrorDetail.
 */
package test.jalsaRia.output;

import jalsaRia.output.error.ERErrorDetail;
import jalsaRia.output.error.EricErrorType;
import jalsaRia.output.error.JalsaRiaErrorBean;

import junit.framework.TestCase;

public class TestJalsaRiaErrorBean extends TestCase {

    public void testErrorType() {
        ERErrorDetail detail = new ERErrorDetail();
        JalsaRiaErrorBean bean = new JalsaRiaErrorBean(detail, null);

        // The bean is built once and the code changed afterwards, so getErrorType must read the
        // code on each call; 5012, 5016 and 6010 count as schema validation, 1234 as a business
        // rule.
        detail.setCode("5012");
        assertEquals(EricErrorType.SCHEMA_VALIDATION, bean.getErrorType());

        detail.setCode("5016");
        assertEquals(EricErrorType.SCHEMA_VALIDATION, bean.getErrorType());

        detail.setCode("6010");
        assertEquals(EricErrorType.SCHEMA_VALIDATION, bean.getErrorType());

        detail.setCode("1234");
        assertEquals(EricErrorType.BUSINESS_RULE, bean.getErrorType());

    }
}
