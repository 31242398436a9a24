package com.jallevel.docValidator;

import xmldoc.util.EntityResolver;

/** 
 * Implementors of this interface are used to configure the validation process. 
 * Validator providers are stored in an internal sequence of providers and
 * called in the order that they are added to the 
 * <code>DocumentValidatorController</code> instance obtained via the
 * <code>getController()</code> method of <code>DocumentValidator</code>.
 */
public interface ValidatorProvider {
  
  /**
   * Provides the entity resolver to be used during input file parsing (via
   * the <code>xmldoc.sax.DocumentHandler</code>).  This method will be called
   * before <code>init()</code>.
   * 
   * @param params - this validation request's params
   * 
   * @return entity resolver to be used during input file parsing (optional - 
   *         may be <code>null</code>).
   */
  public EntityResolver getEntityResolver(ValidationParams params);
  
  /**
   * Called at the beginning of the validation process so that the provider 
   * can configure the validation process (for example, register business
   * rules/element processors).
   * 
   * @param api - API super-controller of this document validation process
   */
  public void init(DocumentValidatorImplementor api);
  
  /**
   * Called if an xmlns declaration for a namespace is handled.
   * This allows namespace-specific configuration to be configured.
   * 
   * @param nsUri - namespace URI
   * @param api - API super-controller of this document validation process
   */
  public void provisionNamespace(String nsUri, DocumentValidatorImplementor api);
  
  /**
   * Called at then end of the validation process, after the document
   * has been parsed.
   */
  public void destroy();
  
}
