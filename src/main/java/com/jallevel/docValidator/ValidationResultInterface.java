/*
 * Adds the setters that validate uses to fill in processing time and errors after the delegate
 * creates the result.
 */
package com.jallevel.docValidator;

import java.util.List;

/**
 * Internal interface for <code>ValidationResult</code> interface.
 */
public interface ValidationResultInterface extends ValidationResult {
  
  public void setProcessingTime(long processingTime);
  public void setProcessingErrors(List processingErrors);
  
}
