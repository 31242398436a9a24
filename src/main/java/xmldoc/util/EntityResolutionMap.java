/*
 * Holds a uri-to-location table, filled from rows or one pair at a time, which the resolvers query
 * and iterate.
 */
package xmldoc.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Maps entity uri's to the actual locations of those entities.
 */
public class EntityResolutionMap {
	private final Map uriToLocationMap = new HashMap();

	public EntityResolutionMap() {
		/* Empty constructor sets no relationships between uri's and locations */
	}

	/**
	 * In each row, index 0 is the uri and index 1 is the location. A repeated uri keeps the last
	 * row's location.
	 */
	public EntityResolutionMap(String[][] data) {
		for (int i = 0; i < data.length; i++) {
			String row[] = data[i];
			uriToLocationMap.put(row[0], row[1]);
		}
	}

	public void addRow(String uri, String location) {
		uriToLocationMap.put(uri, location);
	}

	public boolean containsRow(String uri, String location) {
		boolean contains = false;
		final String entityLocation = (String) uriToLocationMap.get(uri);

		// Matches on the end of the stored location, so a stored "/schemas/a.xsd" makes
		// containsRow(uri, "a.xsd") true.
		if (entityLocation != null && entityLocation.endsWith(location)) {
			contains = true;
		}

		return contains;
	}

	public String getLocationFor(String uri) {
		return (String) uriToLocationMap.get(uri);
	}

	public Iterator getEntrySetIterator() {
		return uriToLocationMap.entrySet().iterator();
	}

	public String getExternalSchemaLocations() {
		final StringBuffer buf = new StringBuffer(512);
		for (Iterator iter = uriToLocationMap.keySet().iterator(); iter.hasNext();) {
			String uri = (String) iter.next();
			// Each uri is written twice, as both namespace and location, as in "urn:a urn:a ". The
			// order follows the HashMap, and the result ends with a space.
			buf.append(uri).append(" ").append(uri).append(" ");
		}

		return buf.toString();
	}
}
