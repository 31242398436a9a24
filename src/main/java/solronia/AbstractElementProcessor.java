package solronia;

import solronia.binding.ErrorBinder;
import solronia.binding.EventBinder;
import solronia.binding.ValueBinder;

import java.util.ArrayList;
import java.util.List;

import processingError.NullErrorCollector;
import processingError.ProcessingErrorCollector;

import xmldoc.DocumentError;
import xmldoc.sax.XPathLocator;

/**
 * This is the base class for all processing objects that need to receive events
 * from the RulesEngine. <p/> The default implementation provides error handling
 * initialization and access to methods used to define
 * {@link solronia.binding.ElementValueBinding Value}, {@link solronia.binding.DocumentEventBinding Event}, and
 * {@link solronia.binding.DocumentErrorBinding Error} bindings. <p/> To bind a value to a bean property named String
 * dataProperty, that is associated with an element named UserAddress,
 * use:
 * <pre/> { addValueBinding("UserAddress" "dataProperty"); } To bind
 * a method for an Element event call startUserPreferences() when the start tag
 * is found for an element named UserPreferences:
 * <pre/> {addEventBinding("UserPreferences" "startUserPreferences"); }
 * <p/> To bind the bean method handleUnregisterError(DocumentError error) to an
 * error announcement: <pre/> { addErrorBinding("unregisterError",
 * "handleUnregisterError"); }
 * <p/> Alternatively, a subclass can bind its bindings programatically by
 * overriding {@link #initializeEventBindings()} method and/or
 * {@link #initializeValueBindings()} method and/or initializeErrorBindings()
 */
public abstract class AbstractElementProcessor implements ElementProcessor {
  protected static final List EMPTY_LIST = new ArrayList();
  /**
   * A non-null default lets errors be raised before a real collector is supplied.
   */
  private ProcessingErrorCollector errorCollector = NullErrorCollector.instance();
  private ValueBinder valueBinder;
  private EventBinder eventBinder;
  private ErrorBinder errorBinder;
  private XPathLocator xPathLocator = null;

  protected ValueBinder getValueBinder() {
    // The binder is created on first use and captures the namespaces and bound object at that
    // moment. Later changes to either are not reflected.
    if (this.valueBinder == null) {
      this.valueBinder = new ValueBinder(this.getApplicableNamespaces(), this.getBoundObject());
    }
    return this.valueBinder;
  }

  protected EventBinder getEventBinder() {
    if (this.eventBinder == null) {
      this.eventBinder = new EventBinder(this.getApplicableNamespaces(), this.getBoundObject());
    }
    return this.eventBinder;
  }

  protected ErrorBinder getErrorBinder() {
    if (this.errorBinder == null) {
      this.errorBinder = new ErrorBinder(this.getApplicableNamespaces(), this.getBoundObject());
    }
    return this.errorBinder;
  }

  /**
   * Default implementation does not handle the document error and returns
   * false. <p/> If this default does not meet your needs override this method
   * to implement your processing.
   */
  public boolean handleError(DocumentError e) {
    // false tells the caller the error was not handled here.
    return false;
  }

  public void postRegistrationSetup() {
    // hook to perform some setup after rule is registered
  }

  /**
   * Every binder targets this object. Overriding redirects all reflective method lookups and calls
   * to another object.
   */
  protected Object getBoundObject() {
    return this;
  }

  protected abstract String[] getApplicableNamespaces();

  public ProcessingErrorCollector getErrorCollector() {
    return this.errorCollector;
  }

  public void setErrorCollector(ProcessingErrorCollector collector) {
    this.errorCollector = collector;
  }

  /**
   * The binding is added once for every applicable namespace.
   */
  public void addValueBinding(String elementName, String bindTo) {
    this.getValueBinder().add(elementName, bindTo);
  }

  public void addEventBinding(String elementName, String bindTo) {
    this.getEventBinder().add(elementName, bindTo);
  }

  public void addErrorBinding(String elementName, String bindTo) {
    this.getErrorBinder().add(elementName, bindTo);
  }

  public List getValueBindings() {
    // The initializer runs on every call, and binders only append. A second call therefore adds
    // the same bindings again.
    this.initializeValueBindings();
    return this.getValueBinder().getBindings();
  }

  public List getEventBindings() {
    // Same as value bindings: each call re-runs the initializer and appends.
    this.initializeEventBindings();
    return this.getEventBinder().getBindings();
  }

  public List getErrorBindings() {
    // Same as value bindings: each call re-runs the initializer and appends.
    this.initializeErrorBindings();
    return this.getErrorBinder().getBindings();
  }

  protected abstract void initializeEventBindings();

  protected abstract void initializeValueBindings();

  protected void initializeErrorBindings() {
    // do nothing
  }
  
  public XPathLocator getXPathLocator() {
    return xPathLocator;
  }

  /**
   * raiseError uses this locator to attach an XPath to each error it raises.
   */
  public void setXPathLocator(XPathLocator locator) {
    this.xPathLocator = locator;
  }
}
