/*
 * Opens the mapped file from disk each time a system id is resolved, with no caching.
 */
package xmldoc.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.logging.Level;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class FileSystemEntityResolver extends AbstractEntityResolver {

	public FileSystemEntityResolver(EntityResolutionMap entityResolutionMap) {
		super(entityResolutionMap);
	}

	public InputSource resolveEntity(String publicId, String systemId) throws SAXException {
		InputSource is = null;

		final String fileSystemFileName = entityResolutionMap.getLocationFor(systemId);

		if (fileSystemFileName != null) {
			try {
				// The stream reaches the parser through the InputSource. A missing or unreadable
				// file becomes a SAXException that carries the IOException as its cause.
				FileInputStream fis = new FileInputStream(fileSystemFileName);
				is = new InputSource(fis);
			} catch (IOException e) {
				getLogger().log(Level.SEVERE, "Could not load schema file " + fileSystemFileName + " for namespace " + systemId, e);
				throw new SAXException("Could not load schema file " + fileSystemFileName + " for namespace " + systemId, e);
			}
		} else {
			// An unmapped id returns null after a warning.
			getLogger().warning("Could not resolve local entity for systemId = " + systemId);
		}

		return is;
	}
}
