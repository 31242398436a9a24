package com.jallevel.hmrc.dtc.app;

public class DesktopCheckerController {


	private DesktopCheckerApp theApp;



	/**
	 * @return Returns the theApp.
	 */
	public DesktopCheckerApp getTheApp() {
		return theApp;
	}
	/**
	 * Needs setTheApp to have been called first; the message replaces the text of the
	 * application's status field.
	 */
	public void setStatusMessage(String message) {
		  getTheApp().getStatusMessageField().setText(message);
	}
	/**
	 * @param theApp The theApp to set.
	 */
	public void setTheApp(DesktopCheckerApp theApp) {
		this.theApp = theApp;
	}
}
