package com.jallevel.util.classlookup;

import com.jallevel.util.cache.AbstractCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Loads the classes named by a chained collector, and caches them.  Its
 * <code>collectClasses()</code> gives <code>Class</code> objects, not names.
 * The cache is shared by all instances.
 */
public class CachingClassInstanceCollector extends AbstractCache implements ClassCollector {
    private static final Map CACHE = new HashMap();
    private final ClassCollector chainedCollector;

    /**
     * @param theCollector The chained collector naming the classes to load.
     */
    public CachingClassInstanceCollector(final ClassCollector theCollector) {
        this.chainedCollector = theCollector;
    }

    /**
     * @return the loaded <code>Class</code> objects
     */
    public Collection collectClasses() {
        synchronized (CACHE) {
            List classes = (List) CACHE.get(this.chainedCollector);
            if (classes == null) {
                miss();
                classes = new ArrayList();
                for (Iterator i = this.chainedCollector.collectClasses().iterator(); i.hasNext();) {
                    final String className = (String) i.next();
                    try {
                        classes.add(Class.forName(className));
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException("Could not load collected class " + className);
                    }
                }
                CACHE.put(this.chainedCollector, classes);
            } else {
                hit();
            }
            return classes;
        }
    }
}
