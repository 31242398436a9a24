/*
 * Renders one validation error as text, throwing ClassCastException when its underlying error has
 * the wrong type.
 */
package com.jallevel.hmrc.dtc.view.error;

import jalsaRia.output.error.JalsaRiaError;

public interface ErrorFormatter
{
   static final String LINE_SEPARATOR = System.getProperty( "line.separator" );

   public String formatError( JalsaRiaError ericErr ) throws ClassCastException;
}
