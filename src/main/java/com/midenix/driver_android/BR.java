package com.midenix.driver_android;

/**
 * Constant ids of the data binding variables used in the layout files.
 **/
public class BR {
  /**
   * Id 0 stands for all variables at once; named ids start at 1 and must match the names in
   * InnerBrLookup.
   */
  public static final int _all = 0;

  public static final int branch = 1;

  public static final int customerName = 2;

  public static final int finalOrder = 3;

  public static final int hideType = 4;

  public static final int item = 5;

  public static final int language = 6;

  public static final int plusCodeBranch = 7;

  public static final int plusCodeCustomer = 8;

  public static final int status = 9;

  public static final int user = 10;

  public static final int vatType = 11;
}
