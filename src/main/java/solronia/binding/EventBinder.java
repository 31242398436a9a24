package solronia.binding;

import java.util.ArrayList;
import java.util.List;

import xmldoc.DocumentEventType;
import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;

/**
 * EventBinder is a helper class for associating DocumentEventBinding instances with DocumentEventTypes announced from xml document parsing operations.
 * <code>getBindings()</code> returns a list of DocumentEventBinding instances. <p/> The namespaces and bound object are passed to the constructor
 * and bindings are added with the add operations
 * <p/>
 * <p/> namespace is associated with the scope of the ElementReference created by each binding and is the XML resource the ElementReference will
 * be resolved against
 *
 * @see ErrorBinder
 * @see ValueBinder
 */
public class EventBinder {
  /**
   * Bindings are only appended, never deduplicated. getBindings hands out this live list.
   */
  private final List bindings = new ArrayList();
  private final Object boundObject;
  private final String[] namespaces;

  public EventBinder(String[] namespaces, Object boundObject) {
    // The array is kept, not copied. It must not be null once add is called.
    this.namespaces = namespaces;
    this.boundObject = boundObject;
  }

  public EventBinder(String namespace, Object boundObject) {
    this(new String[] { namespace }, boundObject);
  }

  /**
   * Add an event binding to a bound object (already set) for the element name and the binding name to be applied to every namespace supplied during
   * construction.
   *
   * @param elementName the name of the XML element being bound.
   * @param methodName  the name of the method on the bound object.
   */
  public void add(String elementName, String methodName) {
    // Without an explicit type, the binding fires on startElement.
    this.add(elementName, methodName, DocumentEventType.startElement);
  }

  /**
   * Add an event binding to a bound object (already set) for the element name and the binding name to be applied to every namespace supplied during
   * construction.
   *
   * @param elementName the name of the XML element being bound.
   * @param type        the DocumentEventType associated with this binding
   * @param methodName  the name of the method on the bound object.
   */
  public void add(String elementName, String methodName, DocumentEventType type) {
    // Adds one binding per namespace. For example, 3 namespaces give 3 bindings, and an empty
    // array adds none.
    for (int x = 0; x < this.namespaces.length; x++) {
      this.add(this.namespaces[x], elementName, methodName, type);
    }
  }

  /**
   * Add an event binding to a bound object (already set) for the element name and the binding name.
   *
   * @param elementName the name of the XML element being bound.
   * @param methodName  the name of the method on the bound object.
   */
  public void add(String namespace, String elementName, String methodName, DocumentEventType type) {
    this.add(namespace, elementName, methodName, this.boundObject, type);
  }

  /**
   * Binds to the given target instead of the constructor's bound object.
   */
  public void add(String elementName, String methodName, Object target, DocumentEventType type) {
    for (int x = 0; x < this.namespaces.length; x++) {
      this.add(this.namespaces[x], elementName, methodName, target, type);
    }
  }

  public void add(String namespace, String elementName, String methodName, Object target, DocumentEventType type) {
    ElementReference ref = SimpleElementReference.makeReference(namespace, elementName);
    // The event method is resolved now, so a missing method is logged at add time.
    this.bindings.add(new DocumentEventBinding(target, ref, methodName, type));
  }

  public List getBindings() {
    return this.bindings;
  }
}
