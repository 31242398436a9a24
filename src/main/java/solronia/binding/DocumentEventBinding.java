/*
 * Holds one reflective event target: an element reference, an event type, and the name of a method
 * on the bound object that takes a DocumentEventDetail and returns void. The constructor resolves
 * that method once through a shared locator and marks it accessible. invoke then calls it with
 * each detail passed in. Exceptions raised during the call are logged rather than thrown to the
 * caller.
 */
package solronia.binding;

import solronia.registry.DocumentEventDetail;

import com.jallevel.logging.LoggerFactory;
import com.jallevel.util.reflection.BasicMethodLocator;
import com.jallevel.util.reflection.MethodLocator;
import com.jallevel.util.reflection.MethodLocatorCache;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

import xmldoc.DocumentEventType;
import xmldoc.ElementReference;

/**
 * A holder for a method binding associated with a DocumentEventType.<p/>
 * Each binding is</p>
 * <ul>
 * <li>an ElementReference</li>
 * <li>the target object</li>
 * <li>the method name on the target object that will receive the event</li>
 * </ul>
 */
public class DocumentEventBinding {
  private Logger logger = LoggerFactory.getLogger("coreXML.rules");
  /**
   * Static, so one locator is shared by every binding; it is built to match a single
   * DocumentEventDetail parameter with a void return.
   */
  private static MethodLocator eventMethodLocator = new MethodLocatorCache(new BasicMethodLocator(new Class[] { DocumentEventDetail.class }, void.class));
  private Object boundObject;
  private ElementReference reference;
  private String methodName;
  private Method eventMethod;
  private DocumentEventType eventType;

  public DocumentEventBinding(Object boundObject, ElementReference reference, String methodName, DocumentEventType eventType) {
    this.boundObject = boundObject;
    this.reference = reference;
    this.methodName = methodName;
    this.eventType = eventType;
    // Must run after the fields are set, because the lookup reads the bound object's class and
    // methodName.
    this.setupEventMethod();
  }

  private void setupEventMethod() {
    this.eventMethod = eventMethodLocator.locateMethod(this.boundObject.getClass(), methodName);

    if (this.eventMethod == null) {
      this.logger.severe("No method 'public void " + this.methodName + "()' found  on class " + this.boundObject.getClass());
    } else {
      this.eventMethod.setAccessible(true);
    }
  }

  public void invoke(DocumentEventDetail detail) {
    try {
      // InvocationTargetException wraps what the handler itself threw, so its target is logged to
      // show the handler's own message and stack.
      this.eventMethod.invoke(this.boundObject, detail);
    } catch (InvocationTargetException e) {
      this.logger.log(Level.SEVERE, e.getTargetException().getMessage(), e.getTargetException());
    } catch (Exception ex) {
      this.logger.log(Level.SEVERE, ex.getMessage(), ex);
    }
  }

  public String toString() {
    return "ElementEventBinding [Ref='" + this.reference + "', method='public void " + this.methodName + "()' on object '" + this.boundObject + "' for event '" + this.eventType + "']";
  }

  public DocumentEventType getEventType() {
    return this.eventType;
  }

  public ElementReference getReference() {
    return this.reference;
  }
}
