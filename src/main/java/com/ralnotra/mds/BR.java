/*
 * Holds binding variable ids; its single entry, _all, is zero.
 */
package com.ralnotra.mds;

public class BR {
  public static final int _all = 0;
}
