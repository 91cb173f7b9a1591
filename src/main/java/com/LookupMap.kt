/*
 * Map type that also exposes a backing map and a find lookup by key.
 */
package com

public interface LookupMap : Map<Any?, Any?> {
  public val map: Map<*, *>

  public fun find(key: Any?): Any?
}
