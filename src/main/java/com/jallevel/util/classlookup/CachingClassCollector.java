package com.jallevel.util.classlookup;

import com.jallevel.util.cache.AbstractCache;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A <code>ClassCollector</code> which caches the answer of a chained collector.
 * The cache is shared by all instances, so that a collector made anew for
 * the same search is answered from it.
 */
public class CachingClassCollector extends AbstractCache implements ClassCollector {
    private static final Map CACHE = new HashMap();
    private final ClassCollector chainedCollector;

    /**
     * @param theCollector The chained collector whose results are cached.
     */
    public CachingClassCollector(final ClassCollector theCollector) {
        this.chainedCollector = theCollector;
    }

    public Collection collectClasses() {
        synchronized (CACHE) {
            Collection classes = (Collection) CACHE.get(this.chainedCollector);
            if (classes == null) {
                miss();
                classes = this.chainedCollector.collectClasses();
                CACHE.put(this.chainedCollector, classes);
            } else {
                hit();
            }
            return classes;
        }
    }
}
