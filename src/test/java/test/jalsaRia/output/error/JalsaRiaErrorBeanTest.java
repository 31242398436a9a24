/*
 * Checks that JalsaRiaErrorBean.getLocator joins the detail's locator and the bean's extra info
 * with a colon, so locator and extrainfo give locator:extrainfo.
 */
package test.jalsaRia.output.error;

import jalsaRia.output.error.ERErrorDetail;
import jalsaRia.output.error.JalsaRiaErrorBean;

import junit.framework.TestCase;

public class JalsaRiaErrorBeanTest extends TestCase {
    
    
    public void testGetLocator() {
        
        ERErrorDetail detail = new ERErrorDetail();
        detail.setLocator("locator");
        
        JalsaRiaErrorBean bean = new JalsaRiaErrorBean(detail, null);
        bean.setExtraInfo("extrainfo");
        assertEquals("locator:extrainfo", bean.getLocator());
    }
}
