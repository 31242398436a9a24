package solronia.binding;

import java.util.ArrayList;
import java.util.List;

import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;

/**
 * ValueBinder is a helper class for associating ElementValueBinding instances with data values from xml documents. <code>getBindings()</code> returns
 * a list of ElementValueBinding instances. <p/> The namespaces and bound object are passed to the constructor and bindings are added with the add
 * operations
 * <p/>
 * <p/> namespace is associated with the scope of the ElementReference created by each binding and is the XML resource the ElementReference will be
 * resolved against
 *
 * @see EventBinder
 * @see ErrorBinder
 */
public class ValueBinder {
  /**
   * Bindings are only appended, never deduplicated. getBindings hands out this live list.
   */
  private final List bindings = new ArrayList();
  private final Object boundObject;
  private final String[] namespaces;

  public ValueBinder(String[] namespaces, Object boundObject) {
    // The array is kept, not copied. It must not be null once add is called.
    this.namespaces = namespaces;
    this.boundObject = boundObject;
  }

  public ValueBinder(String namespace, Object boundObject) {
    this(new String[] { namespace }, boundObject);
  }

  /**
   * Add a value binding to a bound object (already set) for the element name and the binding name to be applied to every namespace supplied during
   * construction.
   *
   * @param elementName the name of the XML element being bound.
   * @param bindTo      the name of the bound objects property that will receive the elements value.
   */
  public void add(String elementName, String bindTo) {
    // Adds one binding per namespace. For example, 2 namespaces give 2 bindings, and an empty
    // array adds none.
    for (int x = 0; x < this.namespaces.length; x++) {
      this.add(this.namespaces[x], elementName, bindTo);
    }
  }

  /**
   * Add a value binding to a bound object (already set) for the element name and the binding name.
   *
   * @param elementName the name of the XML element being bound.
   * @param bindTo      the name of the bound objects property that will receive the elements value.
   */
  public void add(String namespace, String elementName, String bindTo) {
    this.add(namespace, elementName, bindTo, this.boundObject);
  }

  /**
   * Binds to the given target instead of the constructor's bound object.
   */
  public void add(String elementName, String bindTo, Object target) {
    for (int x = 0; x < this.namespaces.length; x++) {
      this.add(this.namespaces[x], elementName, bindTo, target);
    }
  }

  public void add(String namespace, String elementName, String bindTo, Object target) {
    ElementReference ref = SimpleElementReference.makeReference(namespace, elementName);
    // Setters are resolved now, so a missing setter is logged at add time.
    this.bindings.add(new ElementValueBinding(target, ref, bindTo));
  }

  public List getBindings() {
    return this.bindings;
  }
}
