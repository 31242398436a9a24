package xmldoc;

/**
 * An interface that defines namespace prefix mapping behaviour.
 */
public interface NamespacePrefixMapper {
    
    /**
     * Checks the mapping and returns the prefix associated with the namespace URL.
     * 
     * @param namespaceURL the namespace URL
     * 
     * @return the associated prefix
     */
    public String map(String namespaceURL);
    
    /**
     * Adds a new prefix mapping rule.
     * 
     * @param namespaceURL the namespace URL
     * @param prefix the prefix value (for example, xsd)
     */
    public void addMapping(String namespaceURL,String prefix);

}
