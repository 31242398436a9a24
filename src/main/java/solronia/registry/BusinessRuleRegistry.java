/*
 * Registration side and value-delivery side of the rule registry, which also receives parse events
 * through DocumentEventReceiver. The implementation indexes bindings per element reference and
 * passes each value, attribute array or whole element to those bindings.
 */
package solronia.registry;

import solronia.BusinessRule;
import solronia.ElementProcessor;
import solronia.binding.ElementValueBinding;

import xmldoc.Attribute;
import xmldoc.DocumentEventReceiver;
import xmldoc.ElementReference;

public interface BusinessRuleRegistry extends DocumentEventReceiver {


     void registerBusinessRule(BusinessRule businessRule);

     void registerElementProcessor(ElementProcessor processor);

     void registerNamespaceHandler(NamespaceHandler namespaceHandler);

     void setElementValue(ElementReference elementReference, java.lang.String elementValue);

     void setElementAttributes(ElementReference elementReference, Attribute[] attributes);

     /**
      * Passes text and attributes together to bindings that want the whole element.
      */
     void setElement(ElementReference elementReference, java.lang.String value, Attribute[] attributes);

    void registerValueBinding(ElementValueBinding binding);

}
