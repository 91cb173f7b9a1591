/*
 * Wraps a single BigInteger in a public final field fixed at construction.
 */
package com;

import java.math.BigInteger;

public final class BigIntegerWrapper {
   public final BigInteger value;

   public BigIntegerWrapper(BigInteger value) {
      this.value = value;
   }
}
