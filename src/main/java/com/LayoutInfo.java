/*
 * Mutable holder for an enabled flag, an index, x and y offsets and an arbitrary payload, with no
 * behaviour of its own.
 */
package com;

public final class LayoutInfo {

  public boolean enabled;
  public float offsetY;
  public int index;
  public Object payload;
  public float offsetX;
}
