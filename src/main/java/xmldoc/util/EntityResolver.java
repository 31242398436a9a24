package xmldoc.util;

/**
 * A SAX resolver that also exposes its mapping and a schema-location string built from it.
 */
public interface EntityResolver extends org.xml.sax.EntityResolver {

	/**
	 * Gets the entity resolution map used by this resolver.
	 * @return the entity resolution map used by this resolver
	 */
	public EntityResolutionMap getMap();
	
	/**
	 * Gets the representation of the external schema locations for the
	 * entity resolver to use.
	 * @return string representation of external schema locations
	 */
	public String getExternalSchemaLocations();

}
