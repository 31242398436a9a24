package com.jallevel.docValidator;

import java.util.List;

/**
 * Users of <code>DocumentValidator</code> can provide a delegate to which
 * processing errors will be translated into an app specific format,
 * optionally stored in a DB/data source, and then returned
 * in an object that implements <code>ValidationResultInterface</code>
 */
public interface PostValidationDelegate {
  /**
   * The returned object then has its errors and processing time overwritten. A null return makes
   * validate() throw ValidationException.
   */
  public ValidationResultInterface createResult(List errors, ValidationParams params);
}
