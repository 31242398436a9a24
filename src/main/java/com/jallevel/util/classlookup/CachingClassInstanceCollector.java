package com.jallevel.util.classlookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Loads the classes named by a chained collector, whose answer is cached as
 * {@link CachingClassCollector} caches it.  Its <code>collectClasses()</code>
 * gives <code>Class</code> objects, not names.
 */
public class CachingClassInstanceCollector implements ClassCollector {
    private final ClassCollector cachedCollector;

    /**
     * @param theCollector The chained collector naming the classes to load.
     */
    public CachingClassInstanceCollector(final ClassCollector theCollector) {
        this.cachedCollector = new CachingClassCollector(theCollector);
    }

    /**
     * @return the loaded <code>Class</code> objects
     */
    public Collection collectClasses() {
        final List classes = new ArrayList();
        for (Iterator i = this.cachedCollector.collectClasses().iterator(); i.hasNext();) {
            final String className = (String) i.next();
            try {
                classes.add(Class.forName(className));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Could not load collected class " + className);
            }
        }
        return classes;
    }
}
