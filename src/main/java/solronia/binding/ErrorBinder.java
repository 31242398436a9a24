package solronia.binding;

import java.util.ArrayList;
import java.util.List;

import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;

/**
 * ErrorBinder is a helper class for associating DocumentErrorBinding instances with errors announced from xml document parsing
 * operations.  <code>getBindings()</code> returns a list of DocumentErrorBinding instances. <p/> The namespaces and bound object are
 * passed to the constructor and bindings are added with the add operations
 * <p/>
 * <p/> namespace is associated with the scope of the ElementReference created by each binding and is the XML resource the ElementReference
 * will be resolved against
 *
 * @see EventBinder
 * @see ValueBinder
 */
public class ErrorBinder {
  /**
   * Bindings are only appended, never deduplicated. getBindings hands out this live list.
   */
  private final List bindings = new ArrayList();
  private final Object boundObject;
  private final String[] namespaces;

  public ErrorBinder(String[] namespaces, Object boundObject) {
    // The array is kept, not copied. It must not be null once add is called.
    this.namespaces = namespaces;
    this.boundObject = boundObject;
  }

  public ErrorBinder(String namespace, Object boundObject) {
    this(new String[] { namespace }, boundObject);
  }

  /**
   * Add an error binding to a bound object (already set) for the element name and the binding name to be applied to every namespace supplied during
   * construction.
   *
   * @param elementName the name of the XML element being bound.
   * @param methodName  the name of the method on the bound object.
   */
  public void add(String elementName, String methodName) {
    // Adds one binding per namespace. For example, 2 namespaces give 2 bindings, and an empty
    // array adds none.
    for (int x = 0; x < this.namespaces.length; x++) {
      this.add(this.namespaces[x], elementName, methodName);
    }
  }

  /**
   * Add an error binding to a bound object (already set) for the element name and the binding name.
   *
   * @param elementName the name of the XML element being bound.
   * @param methodName  the name of the method on the bound object.
   */
  public void add(String namespace, String elementName, String methodName) {
    this.add(namespace, elementName, methodName, this.boundObject);
  }

  /**
   * Binds to the given target instead of the constructor's bound object.
   */
  public void add(String elementName, String methodName, Object target) {
    for (int x = 0; x < this.namespaces.length; x++) {
      this.add(this.namespaces[x], elementName, methodName, target);
    }
  }

  public void add(String namespace, String elementName, String methodName, Object target) {
    ElementReference ref = SimpleElementReference.makeReference(namespace, elementName);
    // The handler method is resolved now, so a missing method is logged at add time.
    this.bindings.add(new DocumentErrorBinding(target, ref, methodName));
  }

  public List getBindings() {
    return this.bindings;
  }
}
