package com.jallevel.util.classlookup;

import java.util.Collection;

/**
 * Collects the names of classes.
 */
public interface ClassCollector {

    /**
     * @return the fully qualified names (<code>String</code>) of the classes
     *         collected
     */
    public Collection collectClasses();
}
