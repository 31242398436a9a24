/*
 * Builds the plain-text report for a validation result: the processing time, an error count or
 * pass message, then each error under a "--" divider. Each error is rendered by the formatter
 * chosen from the type of its underlying error. The result must be supplied through
 * setValidationResult before format is called.
 */
package com.jallevel.hmrc.dtc.view.result;

import com.jallevel.hmrc.dtc.view.error.ErrorFormatter;

import jalsaRia.output.error.JalsaRiaError;

import java.util.List;

import processingError.ProcessingError;

public class CISValidationResultFormatter extends AbstractValidationResultFormatter
{
   /*
    * (non-Javadoc)
    * 
    * @see com.jallevel.hmrc.dtc.view.result.ValidationResultFormatter#format()
    */
   public String format()
   {
      StringBuffer formattedResult = new StringBuffer(); // the text to display
      formattedResult.append( "Validation took " + result.getProcessingTime() + " milliseconds" );
      formattedResult.append( LINE_SEPARATOR );

      List errors = result.getJalsaRiaErrors();

      if ( errors.size() > 0 )
         formattedResult.append( "Submission has " + errors.size() + " errors." );
      else
         formattedResult.append( "Submission passed validation with no errors." );

      formattedResult.append( LINE_SEPARATOR );
      formattedResult.append( LINE_SEPARATOR );

      if ( errors.size() > 0 )
      {
         for ( int i = 0; i < errors.size(); i++ )
         {
            formattedResult.append( "--" + LINE_SEPARATOR );
            JalsaRiaError error = (JalsaRiaError) errors.get( i );
            // An error whose underlying type has no registered formatter still gets a divider but
            // adds empty text.
            ErrorFormatter formatter = lookupFormatter( (ProcessingError) error.getUnderlyingError() );
            formattedResult.append( formatter.formatError( error ) );
         }
      }
      else
         formattedResult.append( "The submission passed validation with no errors." );

      return formattedResult.toString();
   }
}
