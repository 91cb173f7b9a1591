/*
 * Declares a transform that takes an offset, a length and a byte array and returns bytes.
 */
package com;

public interface ByteRangeTransform {
   byte[] transform(int offset, int length, byte[] data);
}
