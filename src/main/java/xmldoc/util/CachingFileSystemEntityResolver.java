/*
 * Reads every mapped file into memory once, in the constructor, then answers resolveEntity from
 * those bytes by system id, so later parses do not read from disk. Construction throws a
 * SAXException at the first file that cannot be read.
 */
package xmldoc.util;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Resolves the values from the file system, but makes sure the contents of the
 * XSD is cached in memory once loaded.
 */
public class CachingFileSystemEntityResolver extends AbstractEntityResolver {
    /**
     * Keyed by the same uri as the map, and each value is the whole file content.
     */
    private Map entityUriToByteArrayMap = new HashMap();

    public CachingFileSystemEntityResolver(EntityResolutionMap entityResolutionMap) throws SAXException {
        super(entityResolutionMap);

        for (Iterator iter = entityResolutionMap.getEntrySetIterator(); iter.hasNext();) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) iter.next();
            String uri = entry.getKey();
            String fileName = entry.getValue();
            // Try-with-resources closes each stream even if reading fails, and the first failure
            // ends the loop, so later entries are not loaded.
            try (InputStream is = new FileInputStream(fileName)) {
                byte[] data = is.readAllBytes();
                entityUriToByteArrayMap.put(uri, data);
            } catch (IOException e) {
                getLogger().log(Level.SEVERE, "Could not load schema file " + fileName + " for namespace " + uri, e);
                throw new SAXException("Could not load schema file " + fileName + " for namespace " + uri, e);
            }
        }
    }

    public InputSource resolveEntity(String publicId, String systemId) throws SAXException {
        InputSource is = null;
        byte[] data = (byte[]) entityUriToByteArrayMap.get(systemId);

        if (data != null) {
            // A new stream on each call lets the same bytes be parsed any number of times.
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            is = new InputSource(bais);
        } else {
            // An unknown system id only logs a warning and returns null.
            getLogger().warning("Could not resolve local entity for systemId = " + systemId);
        }

        return is;
    }
}
