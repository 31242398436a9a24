/*
 * Checks NestedHashMapTwoKeyMap through the TwoKeyMap interface: a value put under a pair of keys,
 * here the test class and foo, is returned by get for the same pair and reported by containsKeys.
 */
package test.com.gsl.util.collections;

import com.jallevel.util.collections.NestedHashMapTwoKeyMap;
import com.jallevel.util.collections.TwoKeyMap;

import junit.framework.TestCase;

/**
 * @see NestedHashMapTwoKeyMap
 */
public class TwoKeyMapTest extends TestCase {
	public void testTwoKeyLookup() {
		TwoKeyMap map = new NestedHashMapTwoKeyMap();
		map.put(getClass(), "foo", this);
		assertSame(this, map.get(getClass(), "foo"));
	}
	
	public void testContains() {
		TwoKeyMap map = new NestedHashMapTwoKeyMap();
		assertFalse(map.containsKeys(getClass(), "foo"));
		map.put(getClass(), "foo", this);
		assertTrue(map.containsKeys(getClass(), "foo"));
	}
}
