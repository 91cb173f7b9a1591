/*
 * An OutputStream that stores nothing and instead feeds every written byte into the MessageDigest,
 * so data streamed through it builds a hash. The mode value selects a switch branch, but both
 * branches make the same update call. The constructor never sets digest, so it must be assigned
 * before the first write.
 */
package com;

import java.io.OutputStream;
import java.security.MessageDigest;

public final class DigestOutputStream extends OutputStream {
  public final int mode;
  public MessageDigest digest;

  public final void write(int b) {
    switch (mode) {
      case 0:
        this.digest.update((byte) b);
        return;
      default:
        this.digest.update((byte) b);
        return;
    }
  }

  public final void write(byte[] buffer) {
    switch (mode) {
      case 0:
        this.digest.update(buffer);
        return;
      default:
        this.digest.update(buffer);
        return;
    }
  }

  public final void write(byte[] buffer, int offset, int length) {
    switch (mode) {
      case 0:
        this.digest.update(buffer, offset, length);
        return;
      default:
        this.digest.update(buffer, offset, length);
        return;
    }
  }

  public DigestOutputStream(int mode) {
    this.mode = mode;
  }
}
