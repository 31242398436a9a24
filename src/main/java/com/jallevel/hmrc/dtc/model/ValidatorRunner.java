/*
 * Contract for a runnable validation job: callers give it input, a size, a progress receiver, a
 * result holder and a shared run state before starting it on a thread, and can stop it with
 * interrupt.
 */
package com.jallevel.hmrc.dtc.model;

import com.jallevel.hmrc.dtc.app.DesktopCheckerController;
import com.jallevel.io.core.reader.ProgressReceiver;

import java.io.Reader;

public interface ValidatorRunner extends Runnable {

	void setAppController(DesktopCheckerController controller);

	Reader getInput();

	void setInput(Reader reader);

	ProgressReceiver getProgressReceiver();

	void setProgressReceiver(ProgressReceiver progressReceiver);

	ValidationResultHolder getResultHolder();

	void setResultHolder(ValidationResultHolder resultHolder);

	long getSize();

	void setSize(long size);

	ValidatorState getValidatorState();
	
	void setValidatorState(ValidatorState validatorState);

	void interrupt();

    void setDebug(boolean debugMode);

}
