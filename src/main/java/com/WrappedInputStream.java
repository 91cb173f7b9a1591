/*
 * Presents either a ByteBuffer or another InputStream as an InputStream, with mode fixed by the
 * constructor. Mode 0 reads straight from the buffer's position and supports mark/reset, while
 * mode 1 delegates to the wrapped stream. The one int field serves both modes. In mode 0 it holds
 * the marked buffer position, which is -1 until mark() is called. In mode 1 it is what available()
 * reports: a large constant until a read hits end of stream, and 0 afterwards. Reads in mode 0
 * advance the position of the caller's own buffer.
 */
package com;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class WrappedInputStream extends InputStream {
    public final int mode;
    public int bufferedCount;
    public final Object source;

    public WrappedInputStream(ByteBuffer byteBuffer) {
        super();
        this.mode = 0;
        this.bufferedCount = -1;
        this.source = byteBuffer;
    }

    public WrappedInputStream(InputStream inputStream) {
        super();
        this.mode = 1;
        this.source = inputStream;
        this.bufferedCount = 1073741824;
    }

    @Override
    public final int available() {
        switch (this.mode) {
            case 0: {
                return ((ByteBuffer) this.source).remaining();
            }
            default: {
                // This is not the delegate's own available(): it does not shrink as bytes are read
                // and drops to 0 only once end of stream is seen.
                return this.bufferedCount;
            }
        }
    }

    @Override
    public void close() throws IOException {
        switch (this.mode) {
            case 1: {
                ((InputStream) this.source).close();
                break;
            }
            default: {
                super.close();
                break;
            }
        }
    }

    @Override
    public void mark(int limit) {
        switch (this.mode) {
            case 0: {
                synchronized (this) {
                    // Mark records the current position and ignores the read limit, so reset()
                    // returns to it however far reading went.
                    this.bufferedCount = ((ByteBuffer) this.source).position();
                }
                break;
            }
            default: {
                // In mode 1, marking falls back to InputStream's defaults: mark does nothing and
                // markSupported() reports false, so reset() throws.
                super.mark(limit);
                break;
            }
        }
    }

    @Override
    public boolean markSupported() {
        switch (this.mode) {
            case 0: {
                return true;
            }
            default: {
                return super.markSupported();
            }
        }
    }

    @Override
    public final int read() throws IOException {
        switch (this.mode) {
            case 0: {
                ByteBuffer buffer = (ByteBuffer) this.source;
                // Masking to 0..255 makes a byte such as 0xFF return 255, so it cannot be confused
                // with the -1 end marker.
                return !buffer.hasRemaining() ? -1 : buffer.get() & 0xff;
            }
            default: {
                int read = ((InputStream) this.source).read();
                if (read == -1) {
                    this.bufferedCount = 0;
                }
                return read;
            }
        }
    }

    @Override
    public int read(byte[] b) throws IOException {
        switch (this.mode) {
            case 1: {
                int read = ((InputStream) this.source).read(b);
                if (read == -1) {
                    this.bufferedCount = 0;
                }
                return read;
            }
            default: {
                // Mode 0 falls back to InputStream.read(byte[]), which calls the three-argument
                // read below with the whole array.
                return super.read(b);
            }
        }
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        switch (this.mode) {
            case 0: {
                ByteBuffer buffer = (ByteBuffer) this.source;
                int count;
                if (!buffer.hasRemaining()) {
                    count = -1;
                } else {
                    // Copies at most what remains: with 10 bytes left and len 25, 10 bytes are
                    // copied, 10 is returned and the position advances by 10.
                    count = Math.min(len, buffer.remaining());
                    buffer.get(b, off, count);
                }
                return count;
            }
            default: {
                int read = ((InputStream) this.source).read(b, off, len);
                if (read == -1) {
                    this.bufferedCount = 0;
                }
                return read;
            }
        }
    }

    @Override
    public void reset() throws IOException {
        switch (this.mode) {
            case 0: {
                synchronized (this) {
                    int markPosition = this.bufferedCount;
                    // Without an earlier mark() the field still holds the constructor's -1, which
                    // is rejected rather than used as a position.
                    if (markPosition == -1) {
                        throw new IOException("Cannot reset to unset mark position");
                    }
                    ((Buffer) (ByteBuffer) this.source).position(markPosition);
                }
                break;
            }
            default: {
                super.reset();
                break;
            }
        }
    }

    @Override
    public final long skip(long n) throws IOException {
        switch (this.mode) {
            case 0: {
                ByteBuffer buffer = (ByteBuffer) this.source;
                long skipped;
                if (!buffer.hasRemaining()) {
                    skipped = -1L;
                } else {
                    // The skip is clamped to the remaining bytes, so skipping 100 with 30 left
                    // moves to the end and returns 30.
                    skipped = Math.min(n, buffer.remaining());
                    ((Buffer) buffer).position((int) (buffer.position() + skipped));
                }
                return skipped;
            }
            default: {
                return ((InputStream) this.source).skip(n);
            }
        }
    }
}
