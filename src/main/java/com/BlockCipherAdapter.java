/*
 * Declares the contract for a buffered block-cipher wrapper around a Bouncy Castle BlockCipher. It
 * covers setup through init, output-size queries for sizing buffers, byte processing, and a final
 * doFinal step that can report bad padding.
 */
package com;

import javax.crypto.BadPaddingException;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.CipherParameters;

public interface BlockCipherAdapter {
  void init(boolean forEncription, CipherParameters params);
  String getAlgorithmName();
  boolean isPartialBlockOkay();
  BlockCipher getUnderlyingCipher();
  int getOutputSize(int inputLength);
  int getUpdateOutputSize(int inputLength);
  int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff);
  void writeOutput(int index, int frameHeaderSize, byte[] buffer);
  int doFinal(byte[] out, int outOff) throws BadPaddingException;


}
