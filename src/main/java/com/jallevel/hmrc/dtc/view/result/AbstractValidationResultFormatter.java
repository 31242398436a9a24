package com.jallevel.hmrc.dtc.view.result;

import com.jallevel.hmrc.dtc.view.error.BusinessRuleErrorFormatter;
import com.jallevel.hmrc.dtc.view.error.DocumentErrorFormatter;
import com.jallevel.hmrc.dtc.view.error.ErrorFormatter;
import com.jallevel.hmrc.dtc.view.error.NullErrorFormatter;

import hmrc.validator.result.HMRCValidationResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import processingError.ProcessingError;

import solronia.BusinessRuleError;

import xmldoc.DocumentError;

/**
 * Base class for result formatters. It holds the result to format and picks a formatter for each
 * error by the class of its underlying error.
 */
public abstract class AbstractValidationResultFormatter implements ValidationResultFormatter
{
   /**
    * System specific line separator
    */
   protected static final String LINE_SEPARATOR = System.getProperty( "line.separator" );

   protected HMRCValidationResult result;

   /**
    * Maps underlying errors (embedded inside the JalsaRiaError) to specialised formatters.
    */
   private static Map formatterMap = new HashMap();

   /**
    * Registers formatters for the two known error types when the class loads. Subclasses may add
    * more through addFormatter.
    */
   static
   {
      addFormatter( DocumentError.class, new DocumentErrorFormatter() );
      
      addFormatter( BusinessRuleError.class, new BusinessRuleErrorFormatter() );
   }

   /**
    * Adds a formatter for a type of underlying error
    * 
    * @param clazz
    *           class (type) of the underlying error
    * @param fmt
    *           formatter that can format it
    */
   protected static void addFormatter( Class clazz, ErrorFormatter fmt )
   {
      // The map is static, so an added formatter is shared by every subclass and instance. Adding
      // the same class again replaces the earlier formatter.
      formatterMap.put( clazz, fmt );
   }

   public abstract String format();

   /**
    * Picks the correct error formatter for the underlying error of an JalsaRiaError
    * 
    * @param err
    *           the underlying error
    * @return the matching formatter, or the null formatter if none matches
    */
   protected ErrorFormatter lookupFormatter( ProcessingError err )
   {
      ErrorFormatter fmt = NullErrorFormatter.instance();

      Iterator pass = formatterMap.keySet().iterator();

      while ( pass.hasNext() )
      {
         Class key = (Class) pass.next();
         // Subclasses also match, so an error whose own class is unregistered gets a registered
         // superclass's formatter. An error with no match gets the empty-text formatter.
         if ( key.isAssignableFrom( err.getClass() ) )
         {
            fmt = (ErrorFormatter) formatterMap.get( key );
            break;
         }
      }
      return fmt;
   }

   public void setValidationResult( HMRCValidationResult result )
   {
      this.result = result;
   }
}
