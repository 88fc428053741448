/*
 * Integer ids for the data binding variables _all, item, vm and listener.
 */
package com.rallevex.scaffold.manage;

public class BR {
  public static final int _all = 0;

  public static final int item = 8257536;

  public static final int listener = 8257538;

  public static final int vm = 8257537;
}
