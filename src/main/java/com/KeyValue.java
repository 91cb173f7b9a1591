/*
 * An immutable pair of strings, a key and a value, both fixed by the constructor.
 */
package com;

public final class KeyValue {
   public final String key;
   public final String value;

   public KeyValue(String key, String value) {
      this.key = key;
      this.value = value;
   }
}
