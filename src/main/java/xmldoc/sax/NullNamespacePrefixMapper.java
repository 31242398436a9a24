/*
 * Ignores added mappings and maps every namespace to null, leaving XPath names unprefixed.
 */
package xmldoc.sax;

import xmldoc.NamespacePrefixMapper;

public class NullNamespacePrefixMapper implements NamespacePrefixMapper
{
    public void addMapping (String namespace, String prefix)
    {
    }

    public String map (String namespace)
    {
        return null;
    }
}
