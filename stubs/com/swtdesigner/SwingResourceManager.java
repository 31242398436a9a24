/*
 * Stand-in for the SWT Designer resource manager (com.swtdesigner), which no
 * package registry serves: only the icon lookup that this program calls.
 */
package com.swtdesigner;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Loads icons from the classpath, each once.
 */
public class SwingResourceManager {

	private static final Map ICONS = new HashMap();

	/**
	 * @param clazz the class whose resources hold the image
	 * @param path the classpath path of the image (a leading '/' is the classpath root)
	 * @return the icon, or null where the image is missing
	 */
	public static synchronized Icon getIcon(Class clazz, String path) {
		String key = clazz.getName() + "|" + path;
		if (!ICONS.containsKey(key)) {
			URL url = clazz.getResource(path);
			ICONS.put(key, url == null ? null : new ImageIcon(url));
		}
		return (Icon) ICONS.get(key);
	}
}
