/*
 * Hands out java.util.logging loggers named under a shared scope prefix, and sets each one's level
 * from a shared map keyed by dotted names. getLogger builds the scoped name. lookupLevel then
 * walks the unscoped name from most to least specific, falling back to the "default" entry or
 * INFO. Scope and map are static, so setScope and setLevels change every later getLogger call.
 */
package com.jallevel.logging;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LoggerFactory {

	private static String scope = "default";
	private static Level defaultDefaultLevel = Level.INFO;
	private static Map levels = new HashMap();

	// ===================================================================
	// Construction
	// ===================================================================

	private LoggerFactory() {
		// Prevents instantiation -- do not remove
	}
	
	// ===================================================================
	// Core Methods
	// ===================================================================

	/**
	 * Implementation of the getLogger method.  For the name
	 * orgStructure.loading.save the level is looked up (in order):
	 *
	 *  orgStructure.loading.save
	 *  orgStructure.loading
	 *  orgStructure
	 *  default
	 */
	public static synchronized Logger getLogger(String name) {
		Logger logger = Logger.getLogger(getScopedName(name));
		logger.setLevel(lookupLevel(name));
		return logger;
	}
	
	private static String getScopedName(String name) {
		// Example: scope "default" and name "a.b" give the logger "default.a.b"; the level lookup
		// still uses the bare "a.b".
		return new StringBuffer().append(getScope()).append(".").append(name).toString();
	}
	

	private static Level lookupLevel(String name) {
		Level level = null;
		boolean found = false;
		// For "a.b.c" with only "a" mapped, "a.b.c" and "a.b" miss and "a" hits; a name with no
		// dot after its first character becomes "" and ends the walk.
		while (!found && !name.equals("")) {
			Level nextLevel = (Level) levels.get(name);
			if (nextLevel != null) {
				level = nextLevel;
				found = true;
			} else {
				int loc = name.lastIndexOf('.');
				if (loc > 0) {
					name = name.substring(0, loc);
				} else {
					name = "";
				}
			}
		}
		if (!found) {
			level = getDefaultLevel();
		}
		return level;
	}

	private static Level getDefaultLevel() {
		Level level = (Level) levels.get("default");
		if (level == null) {
			level = defaultDefaultLevel;
			// Stores the fallback, so later lookups find "default" in the map itself.
			levels.put("default", level);
		}
		return level;
	}

	// ===================================================================
	// Mutators
	// ===================================================================

	public static String getScope() {
		return scope;
	}
	public static void setScope(String scope) {
		LoggerFactory.scope = scope;
	}
	public static Map getLevels() {
		return levels;
	}
	public static void setLevels(Map levels) {
		LoggerFactory.levels = levels;
	}
}
