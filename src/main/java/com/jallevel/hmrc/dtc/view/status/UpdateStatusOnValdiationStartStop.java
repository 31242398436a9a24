/*
 * Drives the status label from validator state hooks: a fixed message when validation starts, and
 * on stop the processing time read from the shared result holder.
 */
package com.jallevel.hmrc.dtc.view.status;

import com.jallevel.hmrc.dtc.controller.ValidatorStateListener;
import com.jallevel.hmrc.dtc.model.ValidationResultHolder;

import javax.swing.JLabel;

public class UpdateStatusOnValdiationStartStop extends ValidatorStateListener
{
    private JLabel statusMessage;
    private ValidationResultHolder validationResult;
    
    public UpdateStatusOnValdiationStartStop(JLabel statusMessage, ValidationResultHolder validationResult)
    {
        this.statusMessage = statusMessage;
        this.validationResult = validationResult;
    }
    
    protected void validationStarted()
    {
        statusMessage.setText("Validating submission...");
    }
    
    protected void validationStopped()
    {
        // A null result leaves the start message in place; otherwise, for example, a time of 350
        // shows "Validation completed in 350 ms."
        if(validationResult.getResult() != null)
        {
            statusMessage.setText("Validation completed in " + 
                    validationResult.getResult().getProcessingTime() + " ms.");
        }
    }
}
