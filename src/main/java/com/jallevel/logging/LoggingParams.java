/*
 * Holds a map of logger names to levels plus an identifier string; setDefaultLevel stores its
 * level under "default", the key LoggerFactory falls back to.
 */
package com.jallevel.logging;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

public class LoggingParams {

	private Map logLevels = new HashMap();
	private String idString;

	// ===================================================================
	// Mutators
	// ===================================================================

	public Map getLogLevels() {
		return logLevels;
	}

	public void setLogLevels(Map logLevels) {
		this.logLevels = logLevels;
	}

	public void setDefaultLevel(Level level) {
		logLevels.put("default", level);
	}

	public String getIdString() {
		return idString;
	}

	public void setIdString(String idString) {
		this.idString = idString;
	}

}
