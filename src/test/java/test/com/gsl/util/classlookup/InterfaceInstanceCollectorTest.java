/*
 * Checks that an InterfaceInstanceCollector built from the name junit and TestListener.class
 * returns a non-empty collection from collectClasses.
 */
package test.com.gsl.util.classlookup;

import com.jallevel.util.classlookup.InterfaceInstanceCollector;

import junit.framework.TestCase;
import junit.framework.TestListener;

/**
 * Tests InterfaceInstanceCollector
 */
public class InterfaceInstanceCollectorTest extends TestCase {

    public void testCollectClasses() {
        assertFalse(
        		new InterfaceInstanceCollector("junit", TestListener.class).collectClasses().isEmpty());
    }
}
