/*
 * Integer IDs for binding properties, which DataBinderMapperImpl maps back to names.
 */
package com.ixvatia.mhpz;

public class BR {
  public static final int _all = 0;

  public static final int onClickListener = 1;
}
