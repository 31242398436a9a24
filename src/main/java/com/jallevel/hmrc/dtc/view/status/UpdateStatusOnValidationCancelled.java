/*
 * Overrides only the cancelled hook of ValidatorStateListener, replacing whatever the status label
 * shows with a fixed cancellation message; the label is supplied at construction.
 */
package com.jallevel.hmrc.dtc.view.status;

import com.jallevel.hmrc.dtc.controller.ValidatorStateListener;

import javax.swing.JLabel;

public final class UpdateStatusOnValidationCancelled extends ValidatorStateListener
{
    private JLabel statusMessage;
    
    public UpdateStatusOnValidationCancelled(JLabel statusMessage)
    {
        this.statusMessage = statusMessage;
    }
    
    protected void validationCancelled()
    {
        statusMessage.setText("Validation was cancelled by user.");
    }
}
