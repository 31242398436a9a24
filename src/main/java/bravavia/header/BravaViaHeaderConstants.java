package bravavia.header;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * A collection of constants used through the bravavia message building process.
 */
public interface BravaViaHeaderConstants {

    /** The namespace for the BravaVia envelope */
    static final String NAMESPACE_BRAVAVIA_ENVELOPE = "http://www.bravavia.gov.uk/CM/envelope";

    /**
     * Default header details: every method returning a String answers "Unknown",
     * equals and hashCode go by identity, all other methods answer null.
     */
    static final BravaViaHeaderDetails DEFAULT_GOV_TALK_HEADER_DETAILS = (BravaViaHeaderDetails) Proxy.newProxyInstance(
            BravaViaHeaderConstants.class.getClassLoader(),
            new Class[]{BravaViaHeaderDetails.class},
            new InvocationHandler() {
                // Also handles the Object methods called on the proxy. toString returns a String,
                // so it answers "Unknown" like the getters.
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    if (method.getReturnType() == String.class) {
                        return "Unknown";
                    }
                    if (method.getName().equals("equals")) {
                        // Identity comparison means the proxy is equal only to itself, which
                        // matches the identity hash code below.
                        return Boolean.valueOf(proxy == args[0]);
                    }
                    if (method.getName().equals("hashCode")) {
                        return Integer.valueOf(System.identityHashCode(proxy));
                    }
                    // Non-String getters such as getDateStamp answer null, so callers must cope
                    // with a null date.
                    return null;
                }
            });
}
