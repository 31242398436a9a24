/*
 * Chooses, by gateway envelope version, a table of schema resolution pairs. Each row holds a
 * namespace or schema URI and the local resource path it resolves to.
 */
package bravavia.header;

public class GatewayEnvelopeEntityResolutionTable {
    /**
     * The two core URIs differ only in host and both resolve to the same /core-v2-0.xsd, so a
     * document using either spelling finds that schema.
     */
    private static final String[] CORE_IRD =  {
        "http://www.inlandrevenue.gov.uk/schemas/core-v2-0.xsd",
        "/core-v2-0.xsd"
    };
    
    private static final String[] CORE_HMRC = {
        "http://www.hmrc.gov.uk/schemas/core-v2-0.xsd",
        "/core-v2-0.xsd"
    };
    
    private static final String[][] TABLE_V1 = {
        CORE_IRD,
        CORE_HMRC,
        {
            "http://www.bravavia.gov.uk/CM/envelope",
            "/envelope-v1-0a.xsd"
        },
    };
    
    private static final String[][] TABLE_V2 = {
        CORE_IRD,
        CORE_HMRC,
        {
            "http://www.bravavia.gov.uk/CM/envelope",
            "/envelope-v2-0a.xsd"
        },
    };
    
    /**
     * Versions are compared with ==, which holds because the private constructor of
     * GatewayEnvelopeVersion creates only V1 and V2; null or any other value throws, e.g. null
     * gives "Gateway envelope version null not supported".
     */
    public static String[][] getEntityResolutionTable(final GatewayEnvelopeVersion version) {
        if (version == GatewayEnvelopeVersion.V1) {
            return TABLE_V1;
        }
        else if (version == GatewayEnvelopeVersion.V2) {
            return TABLE_V2;
        }
        else {
            throw new IllegalArgumentException("Gateway envelope version " + version + " not supported");
        }
    }
}
