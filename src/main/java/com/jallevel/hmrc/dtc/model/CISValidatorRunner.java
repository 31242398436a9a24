/*
 * Runs one CIS submission validation on a worker thread and reports its lifecycle through
 * ValidatorState. run clears the interrupt flags and the result holder, marks the state running,
 * then validate builds CIS parameters from the controller's params model and streams the input
 * through a ProgressReader into a fresh CISValidator, collecting its response in memory. Response
 * and result reach the holder only when no interrupt arrived. interrupt may be called from another
 * thread, which is why the flag and validator fields are volatile.
 */
package com.jallevel.hmrc.dtc.model;

import cis.response.CISVerficationUserParams;
import cis.validator.CISValidationParams;
import cis.validator.CISValidationResult;
import cis.validator.CISValidator;

import com.jallevel.docValidator.ValidationException;
import com.jallevel.hmrc.dtc.app.DesktopCheckerController;
import com.jallevel.hmrc.dtc.model.controller.CISDesktopCheckerController;
import com.jallevel.io.core.reader.ProgressReader;
import com.jallevel.io.core.reader.ProgressReceiver;

import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.logging.Level;

public class CISValidatorRunner implements ValidatorRunner {
	
	private ValidationResultHolder resultHolder;
	private DesktopCheckerController appController;
	private boolean debug = false;
	private Reader input;
	private volatile boolean interrupted = false;
	private ProgressReceiver progressReceiver;

	private volatile CISValidator cisValidator;


	private ValidatorState validatorState;


	private long size;

	
	public CISValidatorRunner() {
		
	}

	public CISValidatorRunner(DesktopCheckerController appController, 
			ValidationResultHolder resultHolder,
			ValidatorState validatorState,
			Reader input,
			long size,
			ProgressReceiver progressReceiver){
		 this.appController = appController;
		 this.resultHolder = resultHolder;
		 this.validatorState = validatorState;
		 // This constructor wraps the input in a BufferedReader, while setInput stores the reader
		 // as given.
		 this.input = new BufferedReader(input);
		 this.size = size;
		 this.progressReceiver = progressReceiver;
	}

  private void doValidation() {
    try {
    	// Both flags are cleared at the start of every run, so an interrupt made before the run
    	// begins is forgotten.
    	setInterrupted(false);
    	validatorState.setInterrupted(false);

    	resultHolder.clearResult();
    	resultHolder.clearResponse();
    	validatorState.setValidatorRunning(true);
		validate();
    
    } finally {
    	// Running is set false before interrupted is set true, so listeners see the stop before
    	// the cancel, even when validate threw.
    	validatorState.setValidatorRunning(false);

        if( isInterrupted() ) {
    	   validatorState.setInterrupted(true);
        }
      }
  }

	/**
	 * Reaches the live validator only if validate has already created it; otherwise only the flag
	 * is set, and the result is still withheld when the run ends.
	 */
	public void interrupt() {
		if (cisValidator != null) {
			cisValidator.interrupt();
		}
		setInterrupted(true);
	}

	/**
	 * Runs the validator over the input, writing its response to the writer.
	 * @param params
	 * @param writer
	 * @return the validation result, or null if the submission could not be processed
	 */

	private CISValidationResult invokeValidator(CISValidationParams params,
			Writer writer)  {

		CISValidationResult result = null;

		try {
			// Progress is counted against size, which ValidateActionListener sets from
			// SubmissionFileLoader.getSubmissionSize.
			ProgressReader progressReader = new ProgressReader(input,size,progressReceiver);
			result = cisValidator.validateSubmission(progressReader, writer, params);

		} catch (ValidationException e) {

			String message = "Could not process this file. Please check that it is a valid XML submission.";
			Throwable t = e.getCause();

			// Outside debug the user gets a generic hint; in debug the stack trace of the
			// exception's cause is written line by line to the result holder.
			if (!getDebug()) {
				appController.setStatusMessage(message);
			} else {
				appController
						.setStatusMessage("An error ocurred during processing.");
				StackTraceElement[] elements = t.getStackTrace();
				for (int x = 0; x < elements.length; x++) {
					resultHolder.setResponse(elements[x].toString()+"\n");
				}
			}

		} finally {
		  // Progress is forced to 100 whether validation succeeded, failed or was interrupted, so
		  // the progress display always finishes.
		  progressReceiver.setProgress(100);
		}

		return result;

	}

	public void run()  {
		doValidation();
	}

	private void validate()  {

		CISValidationParams params = new CISValidationParams();
		params.getResponseParams().setOutputExtraDetails(false);
		params.getLoggingParams().setDefaultLevel(Level.OFF);
		// The controller must be a CISDesktopCheckerController; any other controller makes this
		// cast throw, and doValidation's finally still marks the run stopped.
		ValidationParamsModel paramsModel = ((CISDesktopCheckerController) appController).getParamsModel();
		params.getResponseParams().setAttribute( CISVerficationUserParams.ATTRIBUTE_NAME, paramsModel.getTaxTreatmentResponse());
		params.setCurrentDate( paramsModel.getCurrentDate() );
		CharArrayWriter writer = new CharArrayWriter();
			
		// A new validator is created per run and stored in the volatile field before use, so
		// interrupt from another thread can reach it.
		cisValidator = new CISValidator();
		CISValidationResult result = invokeValidator(params, writer);

		// After an interrupt the holder keeps the cleared state from doValidation, apart from any
		// debug trace written above.
		if (!isInterrupted()) {

			resultHolder.setResponse(writer.toString());
			resultHolder.setResult(result);
		
		}
	}



	
	public boolean getDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	/**
	 * @param interrupted The interrupted to set.
	 */
	private void setInterrupted(boolean interrupted) {
		this.interrupted = interrupted;
	}

	/**
	 * @return Returns the interrupted.
	 */
	private boolean isInterrupted() {
		return interrupted;
	}

	/**
	 * @return Returns the appController.
	 */
	public DesktopCheckerController getAppController() {
		return appController;
	}

	/**
	 * @param appController The appController to set.
	 */
	public void setAppController(DesktopCheckerController appController) {
		this.appController = appController;
	}

	/**
	 * @return Returns the input.
	 */
	public Reader getInput() {
		return input;
	}

	/**
	 * @param input The input to set.
	 */
	public void setInput(Reader input) {
		this.input = input;
	}

	/**
	 * @return Returns the progressReceiver.
	 */
	public ProgressReceiver getProgressReceiver() {
		return progressReceiver;
	}

	/**
	 * @param progressReceiver The progressReceiver to set.
	 */
	public void setProgressReceiver(ProgressReceiver progressReceiver) {
		this.progressReceiver = progressReceiver;
	}

	/**
	 * @return Returns the resultHolder.
	 */
	public ValidationResultHolder getResultHolder() {
		return resultHolder;
	}

	/**
	 * @param resultHolder The resultHolder to set.
	 */
	public void setResultHolder(ValidationResultHolder resultHolder) {
		this.resultHolder = resultHolder;
	}

	/**
	 * @return Returns the size.
	 */
	public long getSize() {
		return size;
	}

	/**
	 * @param size The size to set.
	 */
	public void setSize(long size) {
		this.size = size;
	}

	/**
	 * @return Returns the validatorState.
	 */
	public ValidatorState getValidatorState() {
		return validatorState;
	}

	/**
	 * @param validatorState The validatorState to set.
	 */
	public void setValidatorState(ValidatorState validatorState) {
		this.validatorState = validatorState;
	}
}
