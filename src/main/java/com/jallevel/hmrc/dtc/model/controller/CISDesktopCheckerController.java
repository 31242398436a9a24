/*
 * Extends the desktop checker controller with a reference to the ValidationParamsModel, which the
 * menu action listeners reach through getParamsModel.
 */
package com.jallevel.hmrc.dtc.model.controller;

import com.jallevel.hmrc.dtc.app.DesktopCheckerController;
import com.jallevel.hmrc.dtc.model.ValidationParamsModel;

public class CISDesktopCheckerController extends DesktopCheckerController {

	private ValidationParamsModel paramsModel;

	public ValidationParamsModel getParamsModel() {
		return paramsModel;
	}

	public void setParamsModel(ValidationParamsModel paramsModel) {
		this.paramsModel = paramsModel;
	}

}
