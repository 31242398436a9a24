/*
 * Supplies the CIS title and team text for the about dialog and adds no extra rows.
 */
package com.jallevel.hmrc.dtc.app;

public class CISAboutBox extends AboutBox {
	protected String getDesktopCheckerLabelString() {
		return "Desktop Checker for CIS";
	}

	protected void appSpecificInit() {
	}
	
	protected void addTestTeamLabel() {
	}

	protected String getDevelopmentTeam() {
		return "Chris Sample, Jordan Example, Taylor Placeholder";
	}
}
