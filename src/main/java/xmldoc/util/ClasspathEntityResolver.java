/*
 * Resolves system ids to classpath resources named by the map, opening a new stream on each call.
 */
package xmldoc.util;

import java.io.InputStream;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ClasspathEntityResolver extends AbstractEntityResolver {

	public ClasspathEntityResolver(EntityResolutionMap entityResolutionMap) {
		super(entityResolutionMap);
	}
	
	public ClasspathEntityResolver(String[][] data) {
		super(data);
	}

	public InputSource resolveEntity(String publicId, String systemId) throws SAXException {
		// Returns an InputSource or null if not resolveable
		InputSource is = null;

		// Get the resource location...
		final String resourceLocation = entityResolutionMap.getLocationFor(systemId);

		if (resourceLocation != null) {
			// The path is resolved relative to this class's package unless it starts with a slash.
			InputStream inputStream = getClass().getResourceAsStream(resourceLocation);
			// A mapped id whose resource is missing throws, while an unmapped id only logs a
			// warning and yields null.
			if (inputStream == null) {
				getLogger().severe("Could not load schema file " + resourceLocation + " for namespace " + systemId);
				throw new SAXException("Could not load schema file " + resourceLocation + " for namespace " + systemId);
			}

			is = new InputSource(inputStream);
		} else {
			getLogger().warning("Could not resolve local entity for systemId = " + systemId);
		}

		return is;
	}

}
