/*
 * Shared predefined AWT cursors, picked up by classes that implement this interface.
 */
package com.jallevel.hmrc.dtc.cursor;

import java.awt.Cursor;

public interface Cursors {
	public static final Cursor WAIT_CURSOR = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
	public static final Cursor DEFAULT_CURSOR = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
}
