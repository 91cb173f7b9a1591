/*
 * Adapts a java.security.MessageDigest to Ktor's Digest interface by forwarding each call to the
 * wrapped delegate.
 */
package com

import io.ktor.util.Digest
import java.security.MessageDigest

data class DigestImpl(val delegate: MessageDigest) : Digest {
  /**
   * MessageDigest.digest() also resets the delegate, so new input after build starts a fresh hash.
   */
  public override suspend fun build(): ByteArray = delegate.digest()

  public override fun plusAssign(bytes: ByteArray) {
    delegate.update(bytes)
  }

  public override fun reset() {
    delegate.reset()
  }
}
