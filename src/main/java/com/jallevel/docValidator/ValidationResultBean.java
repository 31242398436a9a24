package com.jallevel.docValidator;

import java.util.List;

/**
 * Default <code>ValidationResultInterface</code> implementation holding
 * the processing time and processing errors of a validation.
 */
public class ValidationResultBean implements ValidationResultInterface {
  
  /**
   * -1 marks a time never set, and validate replaces it with the elapsed milliseconds.
   */
  private long processingTime = -1;
  /**
   * Being transient, the error list is not serialized, so a deserialized bean returns null here.
   */
  private transient List processingErrors;
  
  public ValidationResultBean() {}

  public long getProcessingTime() {
    return processingTime;
  }

  public void setProcessingTime(long processingTime) {
    this.processingTime = processingTime;
  }
  
  public List getProcessingErrors() {
    return processingErrors;
  }

  public void setProcessingErrors(List processingErrors) {
    this.processingErrors = processingErrors;
  }

}
