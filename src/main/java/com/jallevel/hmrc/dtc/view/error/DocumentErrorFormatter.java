/*
 * Formats a schema violation as text: the field locator and code, then the line, column and tag
 * name from the error's location, then the offending value when there is one. Each line ends with
 * a separator.
 */
package com.jallevel.hmrc.dtc.view.error;

import jalsaRia.output.error.JalsaRiaError;

import processingError.Location;

import xmldoc.DocumentError;

public class DocumentErrorFormatter implements ErrorFormatter
{
   public String formatError( JalsaRiaError ericErr ) throws ClassCastException
   {

      DocumentError err = (DocumentError) ericErr.getUnderlyingError();

      StringBuffer message = new StringBuffer();

      // The location is dereferenced unconditionally, so the underlying error must carry one.
      Location location = err.getLocation();

      message.append( "Schema violation in field '" + ericErr.getLocator() + "'" );
      message.append( ". Code " + ericErr.getCode() );

      message.append( LINE_SEPARATOR );
      message.append( "  Line " + location.getLineNumber() + ", Column "
            + location.getColumnNumber() );

      message.append( ", XPath='" + location.getTagName() + "'" );
      message.append( LINE_SEPARATOR );

      if ( err.getValueInError() != null )
      {
         message.append( "Value in error: '" + err.getValueInError() + "'" );
         message.append( LINE_SEPARATOR );
      }

      return message.toString();
   }
}
