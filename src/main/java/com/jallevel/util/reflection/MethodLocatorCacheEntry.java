package com.jallevel.util.reflection;

import java.lang.reflect.Method;

/**
 * A cache entry for the MethodLocatorCache.  This is a simple wrapper around
 * a single java.lang.reflect.Method (to allow null entries to be cached).
 */
public class MethodLocatorCacheEntry {
    /**
     * Shared entry for a cached miss. Its getMethod returns null, while an absent key in the cache
     * means the pair has not been looked up yet.
     */
    public static final MethodLocatorCacheEntry NullPlaceholder = new MethodLocatorCacheEntry(null);
    private Method method;
    
    public MethodLocatorCacheEntry(final Method method) {
        this.method = method;
    }
    
    /**
     * @return Returns the method.
     */
    public Method getMethod() {
        return this.method;
    }
}
