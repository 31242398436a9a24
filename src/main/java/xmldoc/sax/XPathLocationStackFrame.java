/*
 * One element on the XPath location stack: its name, namespace and sibling index, plus counts of
 * its children by name so later children get their ordinal.
 */
package xmldoc.sax;

import java.util.HashMap;
import java.util.Map;

class XPathLocationStackFrame
{
    private static final Integer ONE = new Integer (1);
    /**
     * Keyed by child name alone, so same-named children in different namespaces share one count.
     */
    private Map childElementCounts;
    private final String elementName;
    private final String namespace;
    private final int index;
    public XPathLocationStackFrame(String elementName, int index)
    {
        this.namespace = null;
        this.elementName = elementName;
        this.index       = index;
        this.childElementCounts = new HashMap();
    }

    public XPathLocationStackFrame(String namespace, String elementName, int index)
    {
        this.namespace = namespace;
        this.elementName = elementName;
        this.index       = index;
        this.childElementCounts = new HashMap();
    }

    public Map getElementCounts()
    {
        return childElementCounts;
    }

    public String getElementName()
    {
        return elementName;
    }

    public int getElementIndex()
    {
        return index;
    }

    /**
     * Returns the 1-based ordinal of this child name and records it: the first "b" gives 1, the
     * next 2, then 3.
     */
    public int countChild (String childName)
    {
        int count = 1;
        if (childElementCounts.containsKey(childName)) {
            count = ((Integer)childElementCounts.get(childName)).intValue();
            count++;
            childElementCounts.put(childName, new Integer(count));
        } else {
            childElementCounts.put ( childName, ONE);
        }
        return count;
    }

    public String getNamespace()
    {
        return namespace;
    }
}
