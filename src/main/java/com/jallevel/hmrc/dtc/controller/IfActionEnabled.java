package com.jallevel.hmrc.dtc.controller;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Forwards the event to the chained action only while that action is enabled
 */
public class IfActionEnabled extends AbstractAction {
	
	private Action chainedAction;
	public IfActionEnabled(Action chainedAction) {
		this.chainedAction = chainedAction;
	}

	public void actionPerformed(ActionEvent e) {
		// A null chained action makes this a no-op rather than a failure.
		if( chainedAction != null && chainedAction.isEnabled() ) {
			chainedAction.actionPerformed(e);
		}
		
	}

}
