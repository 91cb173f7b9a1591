/*
 * Wraps a buffered stream so each bulk read blocks until the requested length is filled or the
 * stream ends.
 */
package com;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

import org.bouncycastle.util.io.Streams;

public final class FullyReadInputStream extends FilterInputStream {
    public FullyReadInputStream(BufferedInputStream bufferedInputStream) {
        super(bufferedInputStream);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] buf, int off, int len) throws IOException {
        if (len == 0) {
            // Zero-length reads return 0 at once, so an empty request is never reported as end of
            // stream.
            return 0;
        }
        int readFully = Streams.readFully(this.in, buf, off, len);
        if (readFully > 0) {
            return readFully;
        }
        // Zero bytes read means the stream has ended, reported as -1.
        return -1;
    }
}
