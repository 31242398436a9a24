package com.jallevel.util.classlookup;

/**
 * Helper methods for class names.
 */
public final class ClassHelper {

    /**
     * @param c a class
     * @return the name of the class without its package
     */
    public static String getSimpleName(final Class c) {
        final String name = c.getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    // private constructor so that you cannot instantiate instances
    private ClassHelper() {}
}
