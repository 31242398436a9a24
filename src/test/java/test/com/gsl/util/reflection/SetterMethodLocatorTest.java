/*
 * Checks that SetterMethodLocator, wrapping either a BasicMethodLocator or just the type String,
 * finds setTest when given only the name test.
 */
package test.com.gsl.util.reflection;

import com.jallevel.util.reflection.BasicMethodLocator;
import com.jallevel.util.reflection.SetterMethodLocator;

import junit.framework.TestCase;

public class SetterMethodLocatorTest extends TestCase {

	/**
	 * Target for both tests: a public void method taking one String.
	 */
	public void setTest(String s) {
	}
	
	public void testSetterLocator() {
		BasicMethodLocator locator = new BasicMethodLocator(new Class[]{String.class}, Void.TYPE);
		SetterMethodLocator setterLocator = new SetterMethodLocator(locator);
		assertNotNull(setterLocator.locateMethod(getClass(), "test"));
	}
	
	public void testSetterLocator2() {
		SetterMethodLocator setterLocator = new SetterMethodLocator(String.class);
		assertNotNull(setterLocator.locateMethod(getClass(), "test"));
	}
}
