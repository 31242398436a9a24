/*
 * Contract for looking up a Method on a class from a name.
 */
package com.jallevel.util.reflection;

import java.lang.reflect.Method;

public interface MethodLocator {

    public Method locateMethod(final Class c, final String getterOrSetterName);
}
