/*
 * Forwards every write straight to out and, on close, closes out and then the three nested
 * sequence generators from innermost to outermost.
 */
package com;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.asn1.BERSequenceGenerator;

public final class BerNestedOutputStream extends OutputStream {

  public OutputStream out;

  public BERSequenceGenerator outerSequence;

  public BERSequenceGenerator middleSequence;

  public BERSequenceGenerator innerSequence;

  @Override
  public final void write(int b) throws IOException {
    out.write(b);
  }

  @Override
  public final void write(byte[] b) throws IOException {
    out.write(b);
  }

  @Override
  public final void write(byte[] b, int off, int len) throws IOException {
    out.write(b, off, len);
  }

  @Override
  public final void close() throws IOException {
    // Order matters: each generator must end after the content it encloses, so out closes first,
    // then inner, middle and outer in turn.
    out.close();
    innerSequence.close();
    middleSequence.close();
    outerSequence.close();
  }
}
