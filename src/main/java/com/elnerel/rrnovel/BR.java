/*
 * Holds one constant, _all, fixed at 0.
 */
package com.elnerel.rrnovel;

public class BR {
  public static final int _all = 0;
}
