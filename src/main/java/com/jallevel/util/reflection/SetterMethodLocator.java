/*
 * Turns a property name into a setter name and hands the lookup, with that name, to a chained
 * MethodLocator. The constructors that take classes build a BasicMethodLocator, which requires
 * exactly those parameter types and a void return type. The third constructor accepts any locator,
 * such as a MethodLocatorCache.
 */
package com.jallevel.util.reflection;

import java.lang.reflect.Method;

public class SetterMethodLocator implements MethodLocator {
    private MethodLocator chainedMethodLocator;

    public SetterMethodLocator(final Class c) {
        this(new Class[] { c });
    }

    public SetterMethodLocator(final Class[] methodParameters) {
        this.chainedMethodLocator = new BasicMethodLocator(methodParameters, Void.TYPE);
    }
    
    public SetterMethodLocator(final MethodLocator theChainedMethodLocator) {
        this.chainedMethodLocator = theChainedMethodLocator;
    }
    
    /**
     * @see com.jallevel.util.reflection.MethodLocator#locateMethod(java.lang.Class, java.lang.String)
     */
    public Method locateMethod(final Class c, final String name) {
        final String setterName = makeSetterName(name);
        return this.chainedMethodLocator.locateMethod(c, setterName);
    }
    
    /**
     * A null or whitespace-only name throws IllegalArgumentException, so the chained locator never
     * runs for it.
     */
    private static String makeSetterName(final String name) throws IllegalArgumentException {
        String setterName = "";
        if (name == null) {
            throw new IllegalArgumentException("name should not be null in makeSetterName");
        }
        if (name.trim().length() == 0) {
            throw new IllegalArgumentException("name should not be blank in makeSetterName");
        }
        // Only the first character is upper-cased and the rest is kept as it is, so "name" becomes
        // "setName" and "URL" becomes "setURL".
        final String firstChar = name.substring(0, 1).toUpperCase();
        final String rest = name.substring(1);
        setterName = new StringBuffer().append("set").append(firstChar).append(rest).toString();
        
        return setterName;
    }
}
