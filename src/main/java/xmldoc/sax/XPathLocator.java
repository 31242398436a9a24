/*
 * Read-only view of the current XPath position and its prefix mapper.
 */
package xmldoc.sax;

import xmldoc.NamespacePrefixMapper;

public interface XPathLocator
{

    public String toXPathLocatorString ( );
    public NamespacePrefixMapper getNamespacePrefixMapper();

}
