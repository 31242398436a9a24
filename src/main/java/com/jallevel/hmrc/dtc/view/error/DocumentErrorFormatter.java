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

      Location solLocation = err.getLocation();

      message.append( "Schema violation in field '" + ericErr.getLocator() + "'" );
      message.append( ". Code " + ericErr.getCode() );

      message.append( LINE_SEPARATOR );
      message.append( "  Line " + solLocation.getLineNumber() + ", Column "
            + solLocation.getColumnNumber() );

      message.append( ", XPath='" + solLocation.getTagName() + "'" );
      message.append( LINE_SEPARATOR );

      if ( err.getValueInError() != null )
      {
         message.append( "Value in error: '" + err.getValueInError() + "'" );
         message.append( LINE_SEPARATOR );
      }

      return message.toString();
   }
}
