/*
 * Event payload for element end. It carries only the reference of the element that closed, and the
 * registry creates one per endElement call.
 */
package solronia.registry;

import xmldoc.ElementReference;

public class EndElementDetail implements DocumentEventDetail {


     private ElementReference elementReference;


     public EndElementDetail(ElementReference elementReference) {
          this.elementReference = elementReference;
     }


     public ElementReference getElementReference() {
          return elementReference;
     }
}
