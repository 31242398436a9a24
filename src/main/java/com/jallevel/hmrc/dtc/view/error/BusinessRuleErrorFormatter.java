/*
 * Turns a validation error whose underlying error is a business-rule error into display text. The
 * text gives the rule name and code, an optional hint looked up by that pair, then the offending
 * value. A monetary discrepancy gets an indented three-line breakdown, and other values are shown
 * in angle brackets unless their text is empty. The result always ends with a line separator.
 */
package com.jallevel.hmrc.dtc.view.error;

import solronia.BusinessRuleError;
import solronia.errors.MonetaryDiscrepancy;

import jalsaRia.output.error.JalsaRiaError;

public class BusinessRuleErrorFormatter implements ErrorFormatter
{
   public String formatError( JalsaRiaError ericErr ) throws ClassCastException
   {
      StringBuffer message = new StringBuffer();
      // Throws ClassCastException, as the signature declares, when the wrapped error is not a
      // BusinessRuleError.
      BusinessRuleError err = (BusinessRuleError) ericErr.getUnderlyingError();
      String ruleName = err.getRuleName();

      message.append( "Business rule violated: " + ruleName + "." );
      String code = ericErr.getCode();
      message.append( " Code " + code );

      // Null when the table has no entry for this rule and code pair, so no hint line is added.
      String detail = BusinessRuleExtraDetailTable.lookupDetail( ruleName, code );

      if ( detail != null )
      {
         message.append( LINE_SEPARATOR + detail );
      }

      Object valueInError = err.getValueInError();

      if ( valueInError != null )
      {
         if ( valueInError instanceof MonetaryDiscrepancy )
         {
            MonetaryDiscrepancy discrepancy = (MonetaryDiscrepancy) valueInError;
            message.append( LINE_SEPARATOR );
            message.append( "  Value in field did not match calculated total:" );
            message.append( LINE_SEPARATOR );
            message.append( "    Supplied value = " + discrepancy.getSuppliedValue().toString() );
            message.append( LINE_SEPARATOR );
            message.append( "    Calculated value = " + discrepancy.getCalculatedValue().toString() );
            message.append( LINE_SEPARATOR );
            message.append( "    Variance = " + discrepancy.getDiscrepancy().toString() );
         }

         else
            if ( !"".equals( valueInError.toString() ) )
            {
               message.append( LINE_SEPARATOR + " Value in error <" + valueInError.toString() + ">" );
            }
      }

      message.append( LINE_SEPARATOR );

      return message.toString();
   }
}
