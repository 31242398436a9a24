/*
 * Event payload for element start, pairing the opened element with the element that encloses it.
 * The registry reads the parent from its current element before switching to the new one, so for
 * the root the parent is null.
 */
package solronia.registry;

import xmldoc.ElementReference;

public class StartElementDetail implements DocumentEventDetail {

     private ElementReference elementReference;
     private ElementReference parentElementReference;


     public StartElementDetail(ElementReference parentEventElementReference, ElementReference eventElementReference) {
          this.parentElementReference = parentEventElementReference;
          this.elementReference = eventElementReference;
     }


     public ElementReference getElementReference() {
          return elementReference;
     }


     public ElementReference getParentElementReference() {
          return parentElementReference;
     }
}
