/*
 * Wraps an output stream so that close leaves the underlying stream open and bulk writes are
 * range-checked before being passed through.
 */
package com;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BoundsCheckedOutputStream extends FilterOutputStream {
	public BoundsCheckedOutputStream(OutputStream out) {
		super(out);
	}

	@Override // java.io.FilterOutputStream, java.io.OutputStream
	public final  void close() { // Ignore close
	}

	@Override // java.io.FilterOutputStream, java.io.OutputStream
	public final  void write(byte[] bytes, int offset, int length) throws IOException {
		// Forces a NullPointerException for a null array before any arithmetic.
		bytes.getClass();
		int bytesLength = bytes.length;
		int temp = length + offset;
		// Example: array length 10, offset 4, count 8 gives temp 12 and remaining -2, so the write
		// is rejected.
		int remaining = bytesLength - temp;
		// any negative value (including overflow) sets the sign bit
		int combined = temp | offset | length | remaining;

		if (combined < 0)
			throw new IndexOutOfBoundsException();


		out.write(bytes, offset, length);
	}
}
