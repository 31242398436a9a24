package solronia.binding;

import com.jallevel.logging.LoggerFactory;
import com.jallevel.util.reflection.BasicMethodLocator;
import com.jallevel.util.reflection.MethodLocator;
import com.jallevel.util.reflection.MethodLocatorCache;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

/**
 * A holder for a method binding associated with announcements of DocumentErrors.<p/>
 * Each binding is</p>
 * <ul>
 * <li>an ElementReference</li>
 * <li>the target object</li>
 * <li>the method name on the target object that will handle the error</li>
 * </ul>
 */
public class DocumentErrorBinding {

  /**
   * Shared by all instances. It finds methods taking one DocumentError and returning boolean, and
   * caches lookups per class and name.
   */
  private static MethodLocator methodLocator = new MethodLocatorCache(new BasicMethodLocator(new Class[] { DocumentError.class }, boolean.class));
  private Logger logger = LoggerFactory.getLogger("coreXML.rules");
  private Object boundObject;
  private ElementReference reference;
  private String methodName;
  private Method errorHandlerMethod;

  public DocumentErrorBinding(Object boundObject, ElementReference reference, String methodName) {
    this.boundObject = boundObject;
    this.reference = reference;
    this.methodName = methodName;
    this.setupErrorHandlerMethod();
  }

  private void setupErrorHandlerMethod() {
    this.errorHandlerMethod = methodLocator.locateMethod(this.boundObject.getClass(), methodName);
    // A missing method is only logged. The binding is still created, and each later invoke fails
    // inside its catch, logs, and returns false.
    if (this.errorHandlerMethod == null) {
      this.logger.severe("No method 'public boolean " + this.methodName + "(DocumentError)' found  on class " + this.boundObject.getClass());
    } else {
      // Needed so methods on non-public classes or members can be invoked reflectively.
      this.errorHandlerMethod.setAccessible(true);
    }
  }

  /**
   * invokes the bound method to process a document error .<p/> Returns the boolean result
   * of the bound method, or false if the invocation fails.
   */
  public boolean invoke(DocumentError error) {
    boolean handled = false;
    try {
      Object[] params = { error };
      // A null return cannot be unboxed. The resulting exception is caught and the error counts as
      // not handled.
      handled = ((Boolean)this.errorHandlerMethod.invoke(this.boundObject, params)).booleanValue();
    } catch (InvocationTargetException e) {
      // Logs the exception thrown by the handler itself, not the reflection wrapper.
      this.logger.log(Level.SEVERE, e.getTargetException().getMessage(), e.getTargetException());
    } catch (Exception ex) {
      this.logger.log(Level.SEVERE, ex.getMessage(), ex);
    }
    return handled;
  }

  public String toString() {
    return "DocumentErrorBinding [Ref='" + this.reference + "', method='public void " + this.methodName + "(DocumentError error)' on object '" + this.boundObject + "']";
  }

  public ElementReference getReference() {
    return this.reference;
  }

  public Object getBoundObject() {
    return this.boundObject;
  }

}
