package com.jallevel.hmrc.dtc.view.error;

import com.jallevel.util.collections.NestedHashMapTwoKeyMap;
import com.jallevel.util.collections.TwoKeyMap;

/**
 * Static lookup of extra help text, keyed by business rule name and error code together.
 */
public class BusinessRuleExtraDetailTable
{
   /**
    * Filled from messageData in the static block below.
    */
   private static TwoKeyMap messageTable = new NestedHashMapTwoKeyMap();

   /**
    * Two dimensional array containing additional help messages for business rules, along with
    * the error codes.
    */
   private static String[][] messageData =
         {
               { "PeriodEndRule", "7515",
                     "Usually indicates that the supplied period end does not match the tax year which is "
                           + "being used to validate the submission." },
               { "IREnvelopeRule",
                     "6010",
                     "Usually indicates that the IRenvelope element is present, but has the wrong "
                           + "namespace for the tax year. Alternatively, the IRenvelope may be missing or misspelled "
                           + "(particularly check that the capitalisation is correct.)" },
               { "P38ADeclarationRule", "7290",
                     "If you have answered \u00ebno\u00ed to Q1 then entry can only be \u00ebare due\u00ed." },
               { "NINORule", "7540", "Prefix is invalid." } };

   /**
    * Runs once when the class loads. Each row must hold exactly three strings: rule name, error
    * code, then message.
    */
   static
   {
      for ( int i = 0; i < messageData.length; i++ )
      {
         messageTable.put( messageData[i][0], messageData[i][1], messageData[i][2] );
      }
   }

   /**
    * retrieves a detail message, given the rule name and error code.
    * 
    * @param ruleName
    *           name of the rule
    * @param errorCode
    *           error code
    * @return detail message, or null
    */
   public static String lookupDetail( String ruleName, String errorCode )
   {
      // Both keys must match. The code is a String key, so "7515" must be passed as text.
      return (String) messageTable.get( ruleName, errorCode );
   }

}
