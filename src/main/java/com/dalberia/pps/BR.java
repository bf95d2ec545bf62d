/*
 * Integer ids for bindable properties, numbered from zero with _all first.
 */
package com.dalberia.pps;

public class BR {
  public static final int _all = 0;

  public static final int name = 1;

  public static final int vm = 2;
}
