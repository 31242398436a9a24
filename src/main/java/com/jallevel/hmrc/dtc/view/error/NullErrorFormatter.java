/*
 * A fallback formatter, shared as one eagerly created instance, that yields empty text for errors
 * with no specialised formatter.
 */
package com.jallevel.hmrc.dtc.view.error;

import jalsaRia.output.error.JalsaRiaError;

/**
 * An ErrorFormatter which returns an empty string.
 */
public class NullErrorFormatter implements ErrorFormatter
{
   private static NullErrorFormatter instance = new NullErrorFormatter();

   public static NullErrorFormatter instance()
   {
      return instance;
   }

   public String formatError( JalsaRiaError ericErr ) throws ClassCastException
   {
      // The argument is never read.
      return "";
   }
}
