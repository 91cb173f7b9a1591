package com;

import java.io.OutputStream;
import java.security.MessageDigest;

public final class DigestOutputStream extends OutputStream {
  public final int mode;
  public MessageDigest digest;

  public final void write(int i) {
    switch (mode) {
      case 0:
        this.digest.update((byte) i);
        return;
      default:
        this.digest.update((byte) i);
        return;
    }
  }

  public final void write(byte[] bArr) {
    switch (mode) {
      case 0:
        this.digest.update(bArr);
        return;
      default:
        this.digest.update(bArr);
        return;
    }
  }

  public final void write(byte[] bArr, int i, int i2) {
    switch (mode) {
      case 0:
        this.digest.update(bArr, i, i2);
        return;
      default:
        this.digest.update(bArr, i, i2);
        return;
    }
  }

  public DigestOutputStream(int i) {
    this.mode = i;
  }
}
