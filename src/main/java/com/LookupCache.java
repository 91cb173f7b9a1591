/*
 * Holds one static HashMap, created empty, shared by all users.
 */
package com;

import java.util.HashMap;

public abstract class LookupCache {
  public static final HashMap entries = new HashMap(0);
}
