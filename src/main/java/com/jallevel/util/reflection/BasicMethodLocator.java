package com.jallevel.util.reflection;

import java.lang.reflect.Method;

/**
 * A MethodLocator which will return a method if the parameter 
 * types and return type match those specified when the BasicMethodLocator is 
 * constructed.  
 */
public class BasicMethodLocator implements MethodLocator {
    private Class[] parameterTypes;
    private Class returnType;

    public BasicMethodLocator(final Class[] parameterTypes, final Class theReturnType) {
        // The array is copied, so later changes to the caller's array do not alter the signature
        // being matched. A null array throws NullPointerException here.
        this.parameterTypes = new Class[parameterTypes.length];
        for (int index = 0; index < parameterTypes.length; index++) {
            this.parameterTypes[index] = parameterTypes[index];
        }
        this.returnType = theReturnType;
    }

    /**
     * @see com.jallevel.util.reflection.MethodLocator#locateMethod(java.lang.Class, java.lang.String)
     */
    public Method locateMethod(final Class c, final String name) {
        // Returns null for a missing, inaccessible or wrong-returning method.
        Method method = null;
        try {
            // getMethod only finds public methods, inherited ones included. Return types are
            // compared by identity, so a subtype return does not match.
            final Method theMethod = c.getMethod(name, this.parameterTypes);
            // check that the return type matches as well...
            if (theMethod.getReturnType() == this.returnType) {
                method = theMethod;
            }
        } catch (SecurityException se) {
            // ignore
        } catch (NoSuchMethodException ne) {
            // ignore
        }
        return method;
    }

}
