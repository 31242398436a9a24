package com.jallevel.docValidator;

import solronia.BusinessRule;
import solronia.ElementProcessor;

import java.util.List;

/**
 * Internal interface to act as API for <code>ValidatorProvider</code>
 * implementors
 */
public interface DocumentValidatorImplementor {
  
  /**
   * Returns the validation parameters for this validation request
   */
  public ValidationParams getParams();
  
  /**
   * Returns default delegate for this parsing request (provided by
   * <code>DocumentValidatorController.validate</code> method
   * 
   * @return delegate for this parsing request (optional)
   */
  public PostValidationDelegate getDelegate();
  
  /**
   * Allows the delegate for this parsing request to be replaced.
   * 
   * @param delegate for this parsing request (optional)
   */
  public void setDelegate(PostValidationDelegate delegate);
  
  /**
   * Adds business rules from the specified source (file, jar, etc).
   * 
   * The scope of the business rules is limited to this request.
   *
   * @param location - see <code>BusinessRuleCollector</code> for details
   * 
   * @see BusinessRuleCollector
   */
  public void addBusinessRules(String location);
  
  /**
   * Adds business rules from the specified list of <code>BusinessRule</code>
   * objects.
   * 
   * The scope of the business rules is limited to this request.
   *
   * @param rules - List of BusinessRule objects
   * 
   * @throws NullPointerException if rules is null
   * @throws ClassCastException if any member of <code>rules</code> is not
   *         a <code>BusinessRule</code> instance
   */
  public void addBusinessRules(List rules);

  /**
   * Adds business rule
   * 
   * The scope of the business rules is limited to this request.
   *
   * @param rule
   */
  public void addBusinessRule(BusinessRule rule);
  
  /**
   * Adds element processor.
   * 
   * The scope of the processor is limited to this request.
   *
   * @param processor
   */
  public void addElementProcessor(ElementProcessor processor);
  
}
