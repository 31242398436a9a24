/*
 * Receives a stream of document events (namespace, element start and end, text, errors, document
 * end) and routes them to the business rules and element processors registered with it.
 * Registration indexes each processor's value, event and error bindings. During parsing, the text
 * of wanted elements is buffered from start to end and then pushed to value bindings, after which
 * event bindings run, followed by the rules attached to that element's namespace and XPath. A
 * stack of element references tracks the current element and its parent, so start and end calls
 * must be balanced. A document error can switch off rule invocation for the rest of the run.
 */
package solronia.registry;

import solronia.BusinessRule;
import solronia.ElementProcessor;
import solronia.binding.DocumentErrorBinding;
import solronia.binding.DocumentEventBinding;
import solronia.binding.DocumentEventListener;
import solronia.binding.ElementValueBinding;
import solronia.params.SolroniaParams;

import com.jallevel.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.logging.Logger;

import processingError.ProcessingErrorCollector;

import xmldoc.Attribute;
import xmldoc.DocumentError;
import xmldoc.DocumentEventType;
import xmldoc.ElementReference;
import xmldoc.ElementValueListener;
import xmldoc.sax.XPathLocator;

public class BusinessRuleRegistryImpl implements BusinessRuleRegistry, BusinessRuleRegistryAccess {


     private Logger logger = LoggerFactory.getLogger("coreXML.rules");

     /**
      * Text buffers keyed by element reference. A buffer is created at element start only for
      * references some binding wants, filled by elementText and removed at element end.
      */
     private Map elementTextMap = new HashMap();

     private ProcessingErrorCollector errorCollector;

     private List namespaceHandlers = new ArrayList();

     /**
      * Two-level rule index: namespace URL to a map from XPath string to the rules attached there.
      * Rules are found by namespace and XPath, not by the reference object itself.
      */
     private Map ruleMaps = new HashMap();

     /**
      * References that have at least one binding taking the element's text value; this set decides
      * whether text is buffered.
      */
     private Set valuesReferenced = new HashSet();

     /**
      * Keys are references with a binding that takes the whole element. The value holds the
      * attributes captured at start and is reset to null at end.
      */
     private Map elementsReferenced = new HashMap();

     /**
      * Per-reference lists of value bindings, looked up through the reference's equals and
      * hashCode.
      */
     private Map elementValueBindings = new HashMap();

     /**
      * Event bindings grouped by event type; the element each one belongs to is checked only at
      * dispatch.
      */
     private Map eventBindings = new HashMap();

     private Map errorBindings = new HashMap();

     private ElementReference currentElementReference;

     /**
      * Holds the enclosing references: startElement pushes the current one (null before the root)
      * and endElement pops it back.
      */
     private Stack elementReferenceStack = new Stack();

    private boolean ignoreRulesFollowingDocumentErrors = false;

    /**
     * Master switch for running rules. It starts from the params, and handleError can turn it off;
     * this class never turns it back on.
     */
    private boolean invokeRules = true;

    private XPathLocator xPathLocator = null;


     public void registerNamespaceHandler(NamespaceHandler namespaceHandler) {
          namespaceHandlers.add(namespaceHandler);
     }





     public BusinessRuleRegistryImpl(ProcessingErrorCollector errorCollector, SolroniaParams solroniaParams) {
          this.errorCollector = errorCollector;
         ignoreRulesFollowingDocumentErrors = solroniaParams.getIgnoreBusinessRulesFollowingDocumentError();
         invokeRules = !solroniaParams.getIgnoreBusinessRules();
     }


     /**
      * Attachment points are indexed first, then the rule gets registry access, and only then is
      * it registered as a processor. This order means postRegistrationSetup runs with the rule,
      * its bindings, the error collector and the locator all in place.
      */
     public void registerBusinessRule(BusinessRule businessRule) {
          initializeAttachmentPoints(businessRule);
          businessRule.setBusinessRuleRegistryAccess(this);
          registerElementProcessor(businessRule);
     }


     public void registerElementProcessor(ElementProcessor processor) {
          initializeReferenceBindings(processor);
          initializeEventBindings(processor);
          initializeErrorBindings(processor);
          processor.setErrorCollector(errorCollector);
         // Copies the locator current at registration time. Processors registered before
         // setXPathLocator receive null and are not updated later.
         processor.setXPathLocator(getXPathLocator());
          processor.postRegistrationSetup();
     }


     public void registerValueBinding(ElementValueBinding binding) {
          addBinding(binding);
     }



     private void initializeErrorBindings(ElementProcessor processor) {
          List bindings = processor.getErrorBindings();
          for (int i=0; i < bindings.size(); i++) {
               addBinding((DocumentErrorBinding)bindings.get(i));
          }
     }


     private void initializeReferenceBindings(ElementValueListener listener) {
          List bindings = listener.getValueBindings();

          for (int i=0; i < bindings.size(); i++) {
               addBinding((ElementValueBinding)bindings.get(i));
          }
     }


     private void initializeEventBindings(DocumentEventListener listener) {
          List bindings = listener.getEventBindings();

          for (int i=0; i < bindings.size(); i++) {
               addBinding((DocumentEventBinding)bindings.get(i));
          }
     }


     /**
      * Duplicates are kept, so a binding added twice receives each value twice. The value flag and
      * the element flag are set independently, and one binding may mark its reference for both.
      */
     private void addBinding(ElementValueBinding binding) {
          List bindings = lookupBindings(binding.reference());
          if (bindings == null) {
               bindings = new ArrayList();
               elementValueBindings.put(binding.reference(), bindings);
          }
          bindings.add(binding);

          if (binding.hasValueSetter()) {
               valuesReferenced.add(binding.reference());
          }
          if (binding.hasElementSetter()) {
               elementsReferenced.put(binding.reference(), null);
          }
     }


     /**
      * Builds a fresh binding with the same listener, reference and property, then removes the
      * first list entry equal to it, so finding the match depends on ElementValueBinding's equals.
      */
     public void removeElementValueBinding(Object listener, ElementReference elementReference, String propertyName) {
          removeBinding(
               new ElementValueBinding(
                    listener,
                    elementReference,
                    propertyName));
     }


     private void removeBinding(ElementValueBinding binding) {
          List bindings = lookupBindings(binding.reference());
          bindings.remove(binding);

          // Once the last binding for a reference is gone, the reference is dropped from all three
          // indexes, so its text is no longer buffered.
          if (bindings.size() == 0) {
               elementValueBindings.remove(binding.reference());
               valuesReferenced.remove(binding.reference());
               elementsReferenced.remove(binding.reference());
          }
     }


     private void addBinding(DocumentErrorBinding binding) {
          List bindings = lookupErrorBindings(binding.getReference());
          if (bindings == null) {
               bindings = new ArrayList();
               errorBindings.put(binding.getReference(), bindings);
          }
          bindings.add(binding);
     }


     private void addBinding(DocumentEventBinding binding) {
          List bindings = lookupBindings(binding.getEventType());
          if (bindings == null) {
               bindings = new ArrayList();
               eventBindings.put(binding.getEventType(), bindings);
          }
          bindings.add(binding);
     }


     /**
      * Adds the rule to the list for each attachment point's namespace and XPath. A point listed
      * twice makes the rule run twice at that element.
      */
     private void initializeAttachmentPoints(BusinessRule businessRule) {
          List points = businessRule.getAttachmentPoints();
          for (int i=0; i < points.size(); i++) {
               lookupRules((ElementReference)points.get(i)).add(businessRule);
          }
     }


     /**
      * Runs active rules in the order they were attached. An Error is logged with the rule's class
      * name and rethrown, which skips the remaining rules; unchecked exceptions pass through
      * without a log entry.
      */
     private void invokeRules(ElementReference reference) {
    if (invokeRules) {
        // lookupRules creates an empty list when none exists, so each distinct namespace and XPath
        // seen at element end leaves an entry in ruleMaps.
        List rulesToInvoke = lookupRules(reference);


        for (int i=0; i < rulesToInvoke.size(); i++) {
            BusinessRule rule = (BusinessRule) rulesToInvoke.get(i);
            if (rule.isActive()) {
                try {
                    rule.processRule();
                } catch (Error e) {
                    logger.severe("Caught error processing rule " + rule.getClass().getName());
                    throw e;
                }
            }
        }
    }
     }


     protected boolean isValueWanted(ElementReference reference) {
          return valuesReferenced.contains(reference);
     }


     protected boolean isElementWanted(ElementReference reference) {
          return elementsReferenced.containsKey(reference);
     }


     /**
      * Pushes the value to every binding for the reference; if the reference has no bindings,
      * nothing happens.
      */
     public void setElementValue(ElementReference reference, String value) {
          List bindings = lookupBindings(reference);
          if (bindings != null) {
               for (int i=0; i < bindings.size(); i++) {
                    ElementValueBinding binding = (ElementValueBinding)bindings.get(i);
                    binding.setValue(value);
               }
          }
     }


     /**
      * Called from startElement for every element, wanted or not, so bindings get attributes at
      * start and text only at end.
      */
     public void setElementAttributes(ElementReference reference, Attribute[] attributes) {
          List bindings = lookupBindings(reference);
          if (bindings != null) {
               for (int i=0; i < bindings.size(); i++) {
                    ElementValueBinding binding = (ElementValueBinding)bindings.get(i);
                    binding.setAttributes(attributes);
               }
          }
     }


     public void setElement(ElementReference reference, String value, Attribute[] attributes) {
          List bindings = lookupBindings(reference);
          if (bindings != null) {
               for (int i=0; i < bindings.size(); i++) {
                    ElementValueBinding binding = (ElementValueBinding)bindings.get(i);
                    binding.setElement(value, attributes);
               }
          }
     }


     private List lookupRules(ElementReference reference) {

          Map ruleMap = lookupRuleMap(reference);

          String xPath = reference.getXPath();

          List rules =
               (List)ruleMap.get(xPath);

          if (rules == null) {
               rules = new ArrayList();
               ruleMap.put(xPath, rules);
          }

          return rules;
     }


     private List lookupBindings(ElementReference reference) {
          return (List)elementValueBindings.get(reference);
     }


     private List lookupErrorBindings(ElementReference reference) {
          return (List)errorBindings.get(reference);
     }


     private List lookupBindings(DocumentEventType eventType) {
          return (List)eventBindings.get(eventType);
     }


     /**
      * Creates and stores an empty XPath map the first time a namespace URL is seen.
      */
     private Map lookupRuleMap(ElementReference reference) {
          Map ruleMap =
               (Map)ruleMaps.get(reference.getNamespaceURL());

          if (ruleMap == null) {
               ruleMap = new HashMap();
               ruleMaps.put(reference.getNamespaceURL(), ruleMap);
          }

          return ruleMap;
     }


        public void startNamespace(String namespaceURL) {
             for (Iterator i = namespaceHandlers.iterator(); i.hasNext(); ) {
                  ((NamespaceHandler)i.next()).handleNamespace(namespaceURL);
             }
        }


        public void endNamespace(String namespaceURL) {
        }


        /**
         * The parent must be read before the current reference is replaced; the stack then lets
         * endElement restore it.
         */
        public void startElement(ElementReference eventElementReference, Attribute[] attributes) {
             ElementReference parent =
                  currentElementReference;
             elementReferenceStack.push(this.currentElementReference);

             this.currentElementReference = eventElementReference;

             // Only elements some binding wants are buffered, and a fresh buffer replaces any
             // earlier one for the same reference.
             if (isValueWanted(currentElementReference) ||
                    isElementWanted(currentElementReference)) {

                   StringBuffer buffer = new StringBuffer();
                   elementTextMap.put(currentElementReference, buffer);
             }

             setElementAttributes(currentElementReference, attributes);
             // These attributes wait here until endElement hands them, with the text, to
             // whole-element bindings.
             if (isElementWanted(currentElementReference)) {
                  elementsReferenced.put(currentElementReference, attributes);
             }

             dispatchEvents(currentElementReference,
                  DocumentEventType.startElement,
                  new StartElementDetail(
                       parent,
                    eventElementReference));
        }


        /**
         * Event bindings match by identity, not equals: a binding fires only when it holds the
         * same reference instance that the event carries.
         */
        private void dispatchEvents(ElementReference reference, DocumentEventType eventType, DocumentEventDetail eventDetail) {
            List bindings = lookupBindings(eventType);
             if (bindings != null) {
                  for (int i=0; i < bindings.size(); i++) {
                       DocumentEventBinding binding = (DocumentEventBinding)bindings.get(i);

                       if (binding.getReference() == reference) {
                            binding.invoke(eventDetail);
                       }
                  }
             }
        }


        /**
         * Order matters here. Value and element bindings are filled first, then endElement event
         * bindings run, then rules, so rules see this element's values. Only after all of that is
         * the parent restored from the stack.
         */
        public void endElement(ElementReference eventElementReference) {
             boolean valueWanted = isValueWanted(eventElementReference);
             boolean elementWanted = isElementWanted(eventElementReference);

             if (valueWanted || elementWanted) {
                  // The text is everything elementText appended since the matching start, and
                  // removing the buffer releases it.
                  String text = elementTextMap.remove(eventElementReference).toString();

                  if (valueWanted) {
                       setElementValue(eventElementReference, text);
                  }

                  if (elementWanted) {
                       Attribute[] attributes =
                            (Attribute[])elementsReferenced.get(eventElementReference);

                       // Setting null clears the stored attributes but keeps the key, so the
                       // element stays wanted for its next occurrence.
                       elementsReferenced.put(eventElementReference, null);
                       setElement(eventElementReference, text, attributes);
                  }
             }

             dispatchEvents(eventElementReference, DocumentEventType.endElement,
                  new EndElementDetail(
                       eventElementReference));

             invokeRules(eventElementReference);

             this.currentElementReference = (ElementReference)elementReferenceStack.pop();
        }


        /**
         * Text may arrive in several chunks, which are appended in order; for example "12" then
         * ".50" gives "12.50". Chunks for unwanted references, or for references with no open
         * buffer, are dropped.
         */
        public void elementText(ElementReference reference, char[] data, int start, int len) {

             if (isValueWanted(reference) || isElementWanted(reference)) {
                  StringBuffer buffer = (StringBuffer)elementTextMap.get(reference);

                  if (buffer != null) {
                       buffer.append(data, start, len);
                  }
             }
          }


        /**
         * Every endDocument binding is invoked, whatever element it names, with the shared empty
         * payload.
         */
        public void endDocument() {
         List bindings = lookupBindings(DocumentEventType.endDocument);
          if (bindings != null) {
               for (int i=0; i < bindings.size(); i++) {
                    DocumentEventBinding binding = (DocumentEventBinding)bindings.get(i);

                    binding.invoke(NullEventDetail.instance());
               }
          }
     }


     /**
      * Tries the bindings for the error's element in order and stops at the first one that reports
      * the error handled. Bindings owned by an inactive rule are skipped, and all others run. For
      * example, with bindings returning false then true, both run and true is returned; a third
      * binding would not run.
      */
     public boolean handleError(DocumentError error) {
         boolean handled = false;
         List bindings = lookupErrorBindings(error.getElementReference());
         if (bindings != null) {
             for (int i = 0; i < bindings.size() && !handled; i++) {
                 DocumentErrorBinding binding = (DocumentErrorBinding) bindings.get(i);
                 if (binding.getBoundObject() instanceof BusinessRule) {
                     if (((BusinessRule) binding.getBoundObject()).isActive()) {
                         handled = binding.invoke(error);
                     }
                 } else handled = binding.invoke(error);
             }
         }
         // This applies whether or not a binding handled the error, and it stays in force for the
         // rest of this registry's life.
         if (ignoreRulesFollowingDocumentErrors) {
             invokeRules = false;
         }
         return handled;
     }

    public boolean getIgnoreRulesFollowingDocumentErrors() {
        return ignoreRulesFollowingDocumentErrors;
    }

    /**
     * Only affects errors handled after this call; it does not turn rule invocation back on.
     */
    public void setIgnoreRulesFollowingDocumentErrors(boolean ignoreRulesFollowingDocumentErrors) {
        this.ignoreRulesFollowingDocumentErrors = ignoreRulesFollowingDocumentErrors;
    }

    public void setXPathLocator(XPathLocator xPathLocator) {
        this.xPathLocator = xPathLocator;
    }

    public XPathLocator getXPathLocator() {
        return xPathLocator;
    }
}
