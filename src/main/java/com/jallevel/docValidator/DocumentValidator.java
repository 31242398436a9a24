package com.jallevel.docValidator;

/**
 * Base class for validators.  Subclasses should
 * configure the <code>DocumentValidatorController</code> provided by
 * <code>getController()</code> by adding appropriate <code>ValidatorProviders</code>
 * to the chain. Additional <code>DocumentValidatorController</code> methods
 * can be used to configure business rules and to obtain BR processing 
 * parameters.
 * 
 * <p>Usage of this class in other threads (e.g., by calling interrupt())
 * must be synchronized with calls to <code>validate()</code> on this instance. 
 * Failure to do so can result in indeterminate results.
 */
public abstract class DocumentValidator {
  
  /**
   * validate() on this implementation runs its one-shot use check, so each document needs a new
   * validator.
   */
  private final DocumentValidatorImpl controller = new DocumentValidatorImpl();
  
  protected DocumentValidator() { }
  
  /**
   * Attempts to interrupt any processing currently being performed by this
   * instance on another thread.
   * 
   * @return boolean - <code>true</code> if the interrupt was passed to a 
   *        SAX parser or <code>false</code> otherwise (note that 
   *        return value of <code>true</code> does not guarantees
   *        that the processing was actually interrupted; see 
   *        <code>DocumentHandler.interrupt()</code> for details).
   */
  public boolean interrupt() {
    // Returns false when no validation is running, because the handler exists only inside
    // validate().
    return controller.interrupt();
  }
  
  protected void validationComplete() {}
  
  protected DocumentValidatorController getController() {
    return controller;
  }
  
  /**
   * Called once per validation. Returning a new instance keeps the lazily created registry and
   * error collector from being shared between documents.
   */
  protected DocumentValidatorServices getServices() {
    return new DocumentValidatorServices();
  }
  
}
