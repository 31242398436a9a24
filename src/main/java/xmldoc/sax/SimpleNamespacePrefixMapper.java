/*
 * Maps namespace URIs to XPath prefixes from a table, by default two built-in namespace-to-prefix
 * pairs; unknown namespaces map to null.
 */
package xmldoc.sax;

import java.util.HashMap;
import java.util.Map;

import xmldoc.NamespacePrefixMapper;

public class SimpleNamespacePrefixMapper implements NamespacePrefixMapper
{
    private static String[][] prefixMapData =
        {
            {"http://www.bravavia.gov.uk/CM/envelope", "hd"},
            {"http://www.w3.org/2000/09/xmldsig#", "dsig"}
        };
    private Map prefixMap = new HashMap();

    public SimpleNamespacePrefixMapper()
    {
        this (prefixMapData);
    }

    /**
     * Each row must hold the namespace at index 0 and the prefix at index 1; rows are added in
     * order.
     */
    public SimpleNamespacePrefixMapper(String[][] mappings)
    {
        for ( int i=0; i<mappings.length; i++) {
            addMapping (mappings[i][0], mappings[i][1]);
        }
    }

    /**
     * First mapping wins: a later prefix for a namespace already present is ignored.
     */
    public void addMapping (String namespace, String prefix)
    {
        if ( !prefixMap.containsKey(namespace)) {
            prefixMap.put( namespace, prefix);
        }
    }

    public String map (String namespace)
    {
        String prefix = null;
        if ( prefixMap.containsKey(namespace)) {
            prefix = (String)prefixMap.get(namespace);
        }
        return prefix;
    }
}
