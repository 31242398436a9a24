/*
 * Single shared payload with no data, used for end-of-document events. The private constructor
 * keeps the one eagerly created instance as the only one.
 */
package solronia.registry;

public class NullEventDetail implements DocumentEventDetail {

     private NullEventDetail() {
     }


     private static DocumentEventDetail instance =
          new NullEventDetail();


     public static DocumentEventDetail instance() {
          return instance;
     }
}
