/*
 * Turns load-related property changes into messages on the status label. Each of three property
 * names maps to one fixed text, shown only for its failure value: TRUE for the error and size
 * flags, FALSE for submissionFound.
 */
package com.jallevel.hmrc.dtc.view.status;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;

public class UpdateStatusOnSubmissionLoad implements PropertyChangeListener
{
    private JLabel statusDisplay;
    
    public UpdateStatusOnSubmissionLoad(JLabel statusDisplay)
    {
        this.statusDisplay = statusDisplay;
    }
    
    /**
     * Events with any other property name, or with the non-failure value, leave the label's
     * current text untouched.
     */
    public void propertyChange(PropertyChangeEvent event)
    {
        if(event.getPropertyName().equals("errorDuringLoad"))
        {
            if(event.getNewValue() == Boolean.TRUE)
            {
                statusDisplay.setText("There was an error loading the submission");
            }
        }
        else if(event.getPropertyName().equals("submissionFound"))
        {
            if(event.getNewValue() == Boolean.FALSE)
            {
                statusDisplay.setText("Could not find the submission file.");
            }
        }
        else if(event.getPropertyName().equals("fileTooLargeToLoad"))
        {
            if(event.getNewValue() == Boolean.TRUE)
            {
                statusDisplay.setText("Submission is too large to load into editor.");
            }
        }
    }
}
