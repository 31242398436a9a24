package com.jallevel.util.reflection;

import com.jallevel.util.cache.AbstractCache;
import com.jallevel.util.collections.NestedHashMapTwoKeyMap;
import com.jallevel.util.collections.TwoKeyMap;

import java.lang.reflect.Method;

/**
 * An implementation of the MethodLocator interface which caches the results of a call 
 * to a chained MethodLocator.  
 */
public class MethodLocatorCache extends AbstractCache implements MethodLocator {
    private MethodLocator chainedMethodLocator;
    /**
     * Keyed by class and then by name. Every access holds this map's monitor.
     */
    private TwoKeyMap cache = new NestedHashMapTwoKeyMap();
    
    /**
     * Constructor.
     * 
     * @param theMethodLocator The chained MethodLocator whose results are cached.
     */
    public MethodLocatorCache(final MethodLocator theMethodLocator) {
        this.chainedMethodLocator = theMethodLocator;
    }
    
    /**
     * @see com.jallevel.util.reflection.MethodLocator#locateMethod(java.lang.Class, java.lang.String)
     */
    public Method locateMethod(final Class c, final String name) {
        Method locatedMethod = null;
        // The chained lookup runs inside the lock. Two threads missing on the same pair therefore
        // search only once, but a slow lookup blocks every caller.
        synchronized (this.cache) {
	        MethodLocatorCacheEntry entry = (MethodLocatorCacheEntry)this.cache.get(c, name);
	        if (entry == null) {
	            miss();
	            final Method method = this.chainedMethodLocator.locateMethod(c, name);
	            if (method != null) {
	                entry = new MethodLocatorCacheEntry(method);
	                this.cache.put(c, name, entry);
	            } else {
	                // Misses are cached as the shared placeholder, so an absent method is not
	                // searched for again until flush().
	                entry = MethodLocatorCacheEntry.NullPlaceholder;
	                this.cache.put(c, name, entry);
	            }
	        } else {
	            hit();
	        }
	        locatedMethod = entry.getMethod();
        }
        return locatedMethod;
    }

	/**
	 * Clears all cached entries.
	 */
	public void flush() {
	    synchronized (this.cache) {
	        this.cache.clear();
	    }
	}
}
