/*
 * Shows or clears a wait cursor over a component's whole window through the window's glass pane.
 */
package com.jallevel.hmrc.dtc.cursor;

import javax.swing.JComponent;
import javax.swing.RootPaneContainer;

public class CursorToolKit implements Cursors {
	

	public static void startWaitCursor(JComponent component) {

		// The component must already sit in a window whose top level is a RootPaneContainer, or
		// this cast fails.
		RootPaneContainer root = (RootPaneContainer) component.getTopLevelAncestor();
		root.getGlassPane().setCursor(WAIT_CURSOR);
		root.getGlassPane().setVisible(true);
	}

	public static void stopWaitCursor(JComponent component) {

		RootPaneContainer root = (RootPaneContainer) component.getTopLevelAncestor();
		root.getGlassPane().setCursor(DEFAULT_CURSOR);
		root.getGlassPane().setVisible(false);
	}
}
