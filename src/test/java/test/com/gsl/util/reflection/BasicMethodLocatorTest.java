/*
 * Checks that BasicMethodLocator finds Object.toString and this class's testMethodLocator; each
 * locator gets an empty Class array and the target's return type, String or Void.TYPE.
 */
package test.com.gsl.util.reflection;

import com.jallevel.util.reflection.BasicMethodLocator;

import junit.framework.TestCase;

public class BasicMethodLocatorTest extends TestCase {

	public void testMethodLocator() {
		assertNotNull(new BasicMethodLocator(new Class[]{}, String.class).locateMethod(Object.class, "toString"));
	}
	
	public void testMethodLocator2() {
		assertNotNull(new BasicMethodLocator(new Class[]{}, Void.TYPE).locateMethod(getClass(), "testMethodLocator"));
	}



}
