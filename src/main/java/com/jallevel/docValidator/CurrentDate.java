/*
 * Keeps a per-thread date for one validation: init stores the given date or now, and destroy
 * clears it so getCurrentDate then returns null.
 */
package com.jallevel.docValidator;

import java.util.Date;

public class CurrentDate {
  
  private static final ThreadLocal local = new ThreadLocal();
  
  public static Date getCurrentDate() {
    return (Date)local.get();
  }
  
  static void init(Date date) {
    if (date == null) date = new Date();
    local.set(date);
  }
  
  static void destroy() {
    local.set(null);
  }
  
  public static void initTestMode() {
    initTestMode(null);
  }
  
  public static void initTestMode(Date testDate) {
    init(testDate);
  }
  
}
