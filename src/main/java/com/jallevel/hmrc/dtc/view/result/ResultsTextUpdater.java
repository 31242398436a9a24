package com.jallevel.hmrc.dtc.view.result;

import hmrc.validator.result.HMRCValidationResult;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTextArea;

/**
 * Keeps a text area in step with the "result" property. All other property names are ignored.
 */
public class ResultsTextUpdater implements PropertyChangeListener
{
   private JTextArea resultTextArea;

   private ValidationResultFormatter formatter;

   /**
    * Listens to changes in the result model value, and updates the resultTextArea whenever the
    * value changes.
    * 
    * @param resultTextArea
    *           text area to write text into
    * @param initialFormatter
    *           formatter used to turn the result into text
    */
   public ResultsTextUpdater( JTextArea resultTextArea, ValidationResultFormatter initialFormatter )
   {
      super();
      this.resultTextArea = resultTextArea;
      this.formatter = initialFormatter;
   }

   /*
    * (non-Javadoc)
    * 
    * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
    */
   public void propertyChange( PropertyChangeEvent evt )
   {
      if ( evt.getPropertyName().equals( "result" ) )
      {
         // The new value must be an HMRCValidationResult or null. A null value clears the text
         // area.
         HMRCValidationResult result = (HMRCValidationResult) evt.getNewValue();

         if ( result != null )
         {
            // The formatter keeps the last result it was given, so the result is set just before
            // format is called.
            formatter.setValidationResult( result );
            getResultTextArea().setText( formatter.format() );
         }

         else
            getResultTextArea().setText( "" );
      }
   }

   /**
    * Get method for resultTextArea.
    * 
    * @return the resultTextArea
    */
   public JTextArea getResultTextArea()
   {
      return resultTextArea;
   }

   /**
    * Set method for resultTextArea.
    * 
    * @param resultTextArea
    *           the resultTextArea to set
    */
   public void setResultTextArea( JTextArea resultTextArea )
   {
      // Later updates go to the new area. Text already written to the old area stays there.
      this.resultTextArea = resultTextArea;
   }

}
