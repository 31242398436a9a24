package xmldoc;

import com.jallevel.util.collections.NestedHashMapTwoKeyMap;
import com.jallevel.util.collections.TwoKeyMap;

/**
 * This class represents a reference to an element within an instance of
 * XML coded business data, namely, a document.
 */
public class SimpleElementReference implements ElementReference {

    /**
     * A private cache of element references, keyed on namespace and xpath.
     */
    private static final TwoKeyMap referenceCache = new NestedHashMapTwoKeyMap();

    /**
     * The xpath location of the element.
     */
    private String xPath;

    /**
     * The namespace where the element occurs.
     */
    private String namespaceURL;

    /**
     * A static factory method used to control the creation of ElementReference
     * instances.
     * 
     * @param namespaceURL The namespace where the ElementReference is located
     * @param xPath the path to the element within the namespace
     * 
     * @return an element reference instance uniquely identifying the location in the namespace 
     */
    public static synchronized ElementReference makeReference(String namespaceURL, String xPath) {
        
        // strip prefixes in subordinate elements
        xPath = stripPrefixes(xPath);

        // get the reference from the cache
        ElementReference reference = (ElementReference) referenceCache.get(namespaceURL, xPath);

        // the method holds the class lock, so an entry is added once
        if (reference == null) {
            // The method is synchronized, so check and put are atomic: one namespace and stripped
            // path always map to one instance. equals is not overridden, so references compare by
            // identity, and a deserialized copy is not equal to the cached one. The cache is never
            // emptied.
            reference = new SimpleElementReference(namespaceURL, xPath);
            referenceCache.put(namespaceURL, xPath, reference);
        }

        return reference;
    }
    
    /**
     * Preventing instantiation of the element reference except through the 
     * static factory method.
     * 
     * @param namespaceURL the namespace where the element is located
     * @param xpath the xpath to the element an the namespace
     */
    private SimpleElementReference(String namespaceURL, String xpath) {
        this.namespaceURL = namespaceURL;
        this.xPath = xpath;
    }

    /**
     * @see ElementReference#getNamespaceURL()
     */
    public String getNamespaceURL() {
        return namespaceURL;
    }

    /**
     * @see ElementReference#getXPath()
     */
    public String getXPath() {
        return xPath;
    }

    /**
     * @see Object#toString()
     */
    public String toString() {
        return "SimpleElementReference [xpath='" + xPath + "', namespace='" + namespaceURL + "']";
    }

    /**
     * A utility method to strip namespace prefixes from subordinate elements in the
     * xpath, because the prefixes are not required, are incorrect and are inconsistent with
     * other references to the same elements.
     * 
     * @param unstrippedValue the unstripped string from which prefixes are removed
     * 
     * @return the xpath without namespace prefixes in the subordinate elements
     */
    private static final String stripPrefixes(String unstrippedValue) {
        
        // A null path throws NullPointerException here; a path without a colon is returned
        // unchanged.
        if (unstrippedValue.indexOf(':') >= 0) {
                        
            // the integer state
            // 0 - copying characters
            // 1 - skipping a prefix that follows a '/'
            int state = 0;
            
            // optimise on the length (it can't be larger than the original string)
            int length = unstrippedValue.length();
            StringBuffer buffer = new StringBuffer(length);
            
            // the character in the original value currently being checked
            char c;
            
            for(int i=0;i<length;i++) {
                c = unstrippedValue.charAt(i);
                
                // The character is copied before the state changes. A '/' is therefore kept even
                // when it starts a skip, and the ':' ending a prefix is dropped because the state
                // is still 1 when it is checked.
                if (state == 0)
                    buffer.append(c);
                
                if (c == '/') {
                    // skip a prefix only where this step has one
                    int colon = unstrippedValue.indexOf(':', i + 1);
                    int nextStep = unstrippedValue.indexOf('/', i + 1);
                    // Example: "/ns1:A[1]/ns2:B[1]" becomes "/A[1]/B[1]". A prefix before the
                    // first '/' is kept, so "ns:a/ns:b" becomes "ns:a/b".
                    state = colon >= 0 && (nextStep < 0 || colon < nextStep) ? 1 : 0;
                }
                else if (c == ':')
                    state = 0;
            }
            
            return buffer.toString();
        }
        else
            return unstrippedValue;        
    }

}
