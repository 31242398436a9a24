package solronia.binding;

import com.jallevel.logging.LoggerFactory;
import com.jallevel.util.reflection.MethodLocator;
import com.jallevel.util.reflection.MethodLocatorCache;
import com.jallevel.util.reflection.SetterMethodLocator;

import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

import xmldoc.Attribute;
import xmldoc.ElementReference;

/**
 * A holder for a value binding.<p/>
 * Each binding is</p>
 * <ul>
 * <li>an ElementReference</li>
 * <li>the target object</li>
 * <li>the property or variable name on the target object that will receive the data value</li>
 * </ul>
 */
public class ElementValueBinding {
  private static Logger logger = LoggerFactory.getLogger("coreXML.rules");
  /**
   * Three setter shapes are looked up under the same name: (String), (Attribute[]) and (String,
   * Attribute[]). Any subset may exist.
   */
  private static MethodLocator valueSetterLocator = new MethodLocatorCache(new SetterMethodLocator(String.class));
  private static MethodLocator attributeSetterLocator = new MethodLocatorCache(new SetterMethodLocator(Attribute[].class));
  private static MethodLocator elementSetterLocator = new MethodLocatorCache(new SetterMethodLocator(new Class[] { String.class, Attribute[].class }));
  private ElementReference reference;
  private String bindTo;
  private Object boundObject;
  private Method valueSetter = null;
  private Method attributeSetter = null;
  private Method elementSetter = null;

  public ElementValueBinding(Object boundObject, ElementReference reference, String bindTo) {
    // These checks run only with assertions enabled. Otherwise a null bound object or name fails
    // in setupSetters.
    assert boundObject != null : "ElementValueBinding cannot accept a null bound object";
    assert reference != null : "ElementValueBinding cannot accept a null element reference";
    assert bindTo != null : "ElementValueBinding cannot accept a null binding name";
    this.boundObject = boundObject;
    this.reference = reference;
    this.bindTo = bindTo;
    setupSetters();
  }


  public int hashCode() {
    // Combines the same three fields equals compares, so equal bindings always hash alike.
    return this.reference.hashCode() ^ this.bindTo.hashCode() ^ this.boundObject.hashCode();
  }

  public boolean equals(Object obj) {
    boolean result = false;
    // Requires the exact same class, so a subclass instance is never equal to this one.
    if (obj != null && this.getClass() == obj.getClass()) {
      ElementValueBinding that = (ElementValueBinding) obj;
      result = (this.boundObject.equals(that.boundObject) && this.bindTo.equals(that.bindTo) && this.reference.equals(that.reference));
    }
    return result;
  }
  
  /**
   * Determine the setter methods and mark them to be accessible
   */
  private void setupSetters() {
    valueSetter = valueSetterLocator.locateMethod(this.boundObject.getClass(), bindTo);
    attributeSetter = attributeSetterLocator.locateMethod(this.boundObject.getClass(), bindTo);
    elementSetter = elementSetterLocator.locateMethod(this.boundObject.getClass(), bindTo);

    // Finding no setter is only logged. Each set method then does nothing.
    if (valueSetter == null && attributeSetter == null && elementSetter == null) {
      logger.severe("No setter found for " + this.bindTo() + " on class " + getBoundObject().getClass());
    }

    // Lets setters on non-public classes or members be invoked reflectively.
    if (valueSetter != null) valueSetter.setAccessible(true);
    if (attributeSetter != null) attributeSetter.setAccessible(true);
    if (elementSetter != null) elementSetter.setAccessible(true);
  }

  /**
   * Sets the value for the bound property/variable.
   *
   * @param value the data value which should be set.
   */
  public void setValue(String value) {
    // Without a String setter the value is silently dropped.
    if (getValueSetter() != null) {
      Object[] params = { value };
      try {
        this.getValueSetter().invoke(this.getBoundObject(), params);
      } catch (Exception ex) {
        logger.log(Level.SEVERE, ex.getMessage(), ex);
      }
    }
  }

  /**
   * Sets the Attributes for the bound property/variable.
   *
   * @param attributes the data Attributes which should be set.
   */
  public void setAttributes(Attribute[] attributes) {
    // Without an Attribute[] setter the attributes are silently dropped.
    if (getAttributeSetter() != null) {
      Object[] params = { attributes };
      try {
        this.getAttributeSetter().invoke(this.getBoundObject(), params);
      } catch (Exception ex) {
        logger.log(Level.SEVERE, ex.getMessage(), ex);
      }
    }
  }

  /**
   * Sets the value and attributes for the bound property/variable.
   *
   * @param value      the data value which should be set.
   * @param attributes the attributes value which should be set.
   */
  public void setElement(String value, Attribute[] attributes) {
    // Without a (String, Attribute[]) setter the call does nothing.
    if (getElementSetter() != null) {
      Object[] params = { value, attributes };
      try {
        this.getElementSetter().invoke(this.getBoundObject(), params);
      } catch (Exception ex) {
        logger.log(Level.SEVERE, ex.getMessage(), ex);
      }
    }
  }

  public Object getBoundObject() {
    return this.boundObject;
  }

  public String bindTo() {
    return this.bindTo;
  }

  public ElementReference reference() {
    return this.reference;
  }

  public String toString() {
    return "ElementBinding [Ref='" + this.reference() + "', boundTo='" + this.bindTo() + "' on object '" + this.getBoundObject() + "']";
  }

  private Method getValueSetter() {
    return this.valueSetter;
  }

  private Method getAttributeSetter() {
    return this.attributeSetter;
  }

  public Method getElementSetter() {
    return this.elementSetter;
  }
  
  public boolean hasValueSetter() {
    return this.valueSetter != null;
  }
  
  public boolean hasElementSetter() {
    return this.elementSetter != null;
  }
}
