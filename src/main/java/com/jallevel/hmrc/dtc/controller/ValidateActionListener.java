/*
 * Starts or cancels a validation run from one action: while the worker thread is alive the same
 * action interrupts the current ValidatorRunner, otherwise it loads the submission and starts a
 * fresh runner on its own thread. The runner class is given as a Class and instantiated per run,
 * then wired with the controller, result holder, shared ValidatorState, submission reader, size
 * and progress receiver. Holding Ctrl while triggering turns on debug output for that run.
 */
package com.jallevel.hmrc.dtc.controller;

import com.jallevel.hmrc.dtc.app.DesktopCheckerController;
import com.jallevel.hmrc.dtc.model.SubmissionFileLoader;
import com.jallevel.hmrc.dtc.model.ValidationResultHolder;
import com.jallevel.hmrc.dtc.model.ValidatorRunner;
import com.jallevel.hmrc.dtc.model.ValidatorState;
import com.jallevel.io.core.reader.ProgressReceiver;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.io.Reader;

import javax.swing.AbstractAction;

public class ValidateActionListener extends AbstractAction {
  public final static String NAMESPACE_PREFIXES_PROPERTY = "namespacePrefixes";
  public final static String VALIDATION_PROPERTY = "validation";
  public final static String SCHEMA_VALIDATION_PROPERTY = "schemaValidation";
  
  private DesktopCheckerController appController;  
  private ProgressReceiver progressReceiver;

  private ValidatorRunner validatorRunner;	
  private boolean debug = false;
  private Thread validatorThread;
  private ValidatorState validatorState;
  private ValidationResultHolder resultHolder;
  private SubmissionFileLoader submissionFileLoader;
  private Class validatorRunnerClass;
  
  
  
  public ValidateActionListener() {
	  
  }
  
  public ValidateActionListener(Class validatorRunnerClass,
		  DesktopCheckerController appController, 
		  SubmissionFileLoader submissionFileLoader,
		  ValidationResultHolder resultHolder, 
		  ValidatorState validatorState) {
	  this.validatorRunnerClass = validatorRunnerClass;
	  this.appController = appController;
	  this.submissionFileLoader = submissionFileLoader;
	  this.resultHolder = resultHolder;
	  this.validatorState = validatorState;
  }

  public void actionPerformed(ActionEvent evt) {
	// Debug is reset on every event, so it applies only to a run started by a Ctrl-modified event.
	setDebug(false);
    if ((evt.getModifiers() & InputEvent.CTRL_MASK) > 0) {
		setDebug(true);
	}
    if(validatorThread != null && validatorThread.isAlive() ) {
    	cancelValidation();
    } else {
        doValidation(); 
    }

  }



  private void cancelValidation() {
     // Asks the current runner to stop; the thread is not joined here, and the run reports its end
     // through ValidatorState.
     validatorRunner.interrupt();
  }

  public void doValidation() {
	// Loads the file chosen last; when it is missing or unreadable no runner is created and
	// nothing else happens here.
	submissionFileLoader.loadSubmission();
    if(submissionFileLoader.isSubmissionFound()) {
    	Reader submissionReader = submissionFileLoader.getSubmissionReader();
    	long submissionSize = submissionFileLoader.getSubmissionSize();
    	try {
    		// A new runner is made through the class's no-argument constructor for every run; a
    		// failure here is only printed and no thread starts.
    		validatorRunner = (ValidatorRunner)validatorRunnerClass.newInstance();
    		validatorRunner.setAppController(appController);
    		validatorRunner.setResultHolder(resultHolder);
    		validatorRunner.setValidatorState(validatorState);
    		validatorRunner.setInput(submissionReader);
    		validatorRunner.setSize(submissionSize);
    		// setProgressReceiver must have been called before a run, since CISValidatorRunner
    		// calls setProgress on this receiver in every run.
    		validatorRunner.setProgressReceiver(progressReceiver);
    		validatorRunner.setDebug( getDebug() );
    		validatorThread = new Thread(validatorRunner,"ValidationThread");
    		validatorThread.start();
    	} catch(Exception exc) {
    		exc.printStackTrace();
    	}
    }
    
  }

public void setProgressReceiver(ProgressReceiver progressReceiver) {
	this.progressReceiver = progressReceiver;
}

private void setDebug(boolean debug) {
		this.debug = debug;
	}

private boolean getDebug() {
		return this.debug;
	}

public ValidatorRunner getValidatorRunner() {
	return validatorRunner;
}

public void setValidatorRunner(ValidatorRunner validatorRunner) {
	this.validatorRunner = validatorRunner;
}
}
