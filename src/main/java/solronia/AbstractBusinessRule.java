package solronia;

import solronia.registry.BusinessRuleRegistryAccess;

import com.jallevel.logging.LoggerFactory;
import com.jallevel.util.classlookup.ClassHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import processingError.ErrorProcessor;
import processingError.Location;

import xmldoc.DocumentError;
import xmldoc.NamespacePrefixMapper;
import xmldoc.SimpleElementReference;

/**
 * An abstract {@link BusinessRule} for extending to create new BusinessRules.
 *
 */
public abstract class AbstractBusinessRule extends AbstractElementProcessor implements BusinessRule, ErrorProcessor {
  protected static final String[] EMPTY_STRING_ARRAY = new String[0];
  private String name;
  private List attachmentPoints = new ArrayList();
  protected final static Logger LOGGER = LoggerFactory.getLogger("solronia");
  private Set declaredSubcodes;

  /**
   * The default constructor should be sufficient for most cases. The Class
   * name becomes the rule name, and the return value of
   * getInvocationPoints is used to add SimpleElementReferences to the rule
   */
  public AbstractBusinessRule() {
    // The constructor calls overridable methods, so getInvocationPoints, getApplicableNamespaces
    // and getSubcodes overrides run before subclass field initializers and must not rely on
    // instance fields the subclass sets.
    setupName();
    setupInvocationPoints();
  }

  /**
   * Developers may choose to bind the BusinessRuleRegistryAccess instance that
   * created the instance of this rule.
   *
   * @param registryAccess the helper instance associated with this rule
   *                       instance.
   */
  @Override
  public void setBusinessRuleRegistryAccess(BusinessRuleRegistryAccess registryAccess) {
    // default implementation does nothing
  }

  protected void setupName() {
    name = ClassHelper.getSimpleName(this.getClass());
  }

  protected void setupInvocationPoints() {
    // A null result adds no attachment points. getApplicableNamespaces must not return null when
    // invocation points exist.
    String[] invocationPoints = this.getInvocationPoints();
    if (invocationPoints != null) {
      String[] ns = this.getApplicableNamespaces();
      for (int x = 0; x < ns.length; x++) {
        // One reference is added per namespace and invocation point pair. For example, 2
        // namespaces and 3 points give 6 attachment points.
        for (int y = 0; y < invocationPoints.length; y++) {
          this.getAttachmentPoints().add(SimpleElementReference.makeReference(ns[x], invocationPoints[y]));
        }
      }
    }
  }

  protected abstract String[] getInvocationPoints();

  public String toString() {
    return this.name;
  }

  public String getName() {
    return this.name;
  }

  protected void setRuleName(String newName) {
    name = newName;
  }

  public List getAttachmentPoints() {
    return attachmentPoints;
  }

  public abstract boolean isActive();

  public boolean handleError(DocumentError error) {
    // The parse error is re-raised as this rule's error and chained to the original, so its
    // subcode must be one of the declared subcodes. Returning true marks it handled.
    this.raiseError(error.getSubCode(), error.getValueInError(), error.getExtraInfo(), error.getLocation()).setChainedError(error);
    return true;
  }

  public boolean ignoreError(DocumentError error) {
    return true;
  }

  protected BusinessRuleError raiseError(String subcode, Object valueInError, Object extraInfo, Location location) {
    // The check only runs with assertions enabled. Without them an undeclared subcode is reported
    // like any other.
    assert this.getDeclaredSubcodes().contains(subcode) : "Undeclared subcode: " + subcode + " in rule class: " + this.getClass().getName();
    BusinessRuleError error = new BusinessRuleError(this, subcode);
    error.setExtraInfo(extraInfo);
    error.setLocation(location);
    error.setValueInError(valueInError);
    error.setErrorProcessor(this);  // the ErrorProcessor will always ignore the errors raised
    // The XPath is recorded only when a locator has been set.
    if (this.getXPathLocator() != null) {
      error.setXPathLocation(this.getXPathLocator().toXPathLocatorString());
    }
    // Until setErrorCollector is called, errors go to the NullErrorCollector default.
    this.getErrorCollector().addError(error);
    return error;
  }
  
  /**
   * Gets the NamespacePrefixMapper to be used by this business rule when
   * reporting errors. The base class implementation returns null, meaning
   * that we don't do any explicit prefixing. This method can be overriden
   * in subclasses.
   * 
   * @return NamespacePrefixMapper to be used by this rule handler when
   * reporting errors
   */
  protected NamespacePrefixMapper getNamespacePrefixMapper() {
    // Null prefix mapper = don't do any treatment
    return null;
  }  

  /**
   * Each shorter overload passes null for the parts it leaves out.
   */
  protected BusinessRuleError raiseError(String subcode, Object valueInError, Object extraInfo) {
    return this.raiseError(subcode, valueInError, extraInfo, null);
  }

  protected BusinessRuleError raiseError(String subcode, Object valueInError, Location location) {
    return this.raiseError(subcode, valueInError, null, location);
  }

  protected BusinessRuleError raiseError(String subcode, Location location) {
    return this.raiseError(subcode, null, location);
  }

  protected BusinessRuleError raiseError(String subcode, Object valueInError) {
    return this.raiseError(subcode, valueInError, null);
  }

  protected BusinessRuleError raiseError(String subcode) {
    return this.raiseError(subcode, null);
  }

  public Set getDeclaredSubcodes() {
    // The set is built once, on first use. getSubcodes must not return null, and later changes to
    // its result are not seen.
    if (this.declaredSubcodes == null) {
      this.declaredSubcodes = new HashSet();
      String[] subcodes = this.getSubcodes();
      for (int i = 0; i < subcodes.length; i++) {
        this.declaredSubcodes.add(subcodes[i]);
      }
      // "suppress" is always declared, whatever getSubcodes returns.
      this.declaredSubcodes.add("suppress");
    }
    return this.declaredSubcodes;
  }

  public abstract String[] getSubcodes();

  /**
   * Returns a1's entries followed by a2's. For example, lengths 2 and 3 give a 5-element array.
   * Neither argument may be null.
   */
  protected String[] combine(String[] a1, String[] a2) {
    String[] combined = new String[a1.length + a2.length];
    System.arraycopy(a1, 0, combined, 0, a1.length);
    System.arraycopy(a2, 0, combined, a1.length, a2.length);
    return combined;
  }
}
