package com.jallevel.docValidator;

import java.io.Serializable;
import java.util.List;

/**
 * Result of document validation
 */
public interface ValidationResult extends Serializable {
  
  /**
   * Total time for document processing, including generation of processing
   * errors and creation of the result by the delegate
   * 
   * @return Elapsed processing time (in ms coertced to long)
   */
  public long getProcessingTime();
  
  /**
   * Returns processing errrors that were generated during the validation
   * of the document.
   */
  public List getProcessingErrors();
  
}
