/*
 * Fixed set of gateway envelope versions, V1 printing as 1.0 and V2 as 2.0. fromString finds a
 * version by that text in a registry filled once when the class loads, so equal text always yields
 * the same instance and == comparisons hold.
 */
package bravavia.header;

import java.util.HashMap;
import java.util.Map;

public class GatewayEnvelopeVersion {

    private static final String GATEWAY_ENV_V1_STRING = "1.0";
    
    
    private static final String GATEWAY_ENV_V2_STRING = "2.0";
           
    
    public static final GatewayEnvelopeVersion V1 = new GatewayEnvelopeVersion(GATEWAY_ENV_V1_STRING);
    
    public static final GatewayEnvelopeVersion V2 = new GatewayEnvelopeVersion(GATEWAY_ENV_V2_STRING);
    
    /**
     * Static fields initialise in textual order, so this map is still null while V1 and V2 are
     * constructed; the static block at the end therefore does the registration.
     */
    private static Map instanceMap = new HashMap();
        
    private String versionString;
    
    private GatewayEnvelopeVersion(final String versionString) {
        this.versionString = versionString;
    }
    
    public String toString() {
        return versionString;
    }
    
    /**
     * Text that was never registered, such as 3.0 or null, throws IllegalArgumentException rather
     * than returning null.
     */
    public static GatewayEnvelopeVersion fromString(final String versionString) {
        synchronized(instanceMap) {
            GatewayEnvelopeVersion version =  (GatewayEnvelopeVersion) instanceMap.get(versionString);
            if (version == null) {
                throw new IllegalArgumentException(versionString + " is not a supported Gateway Envelope Version");
            }
            else {
                return version;
            }
        }
    }
    
    static {
        instanceMap.put(V1.toString(), V1);
        instanceMap.put(V2.toString(), V2);
    }
}
