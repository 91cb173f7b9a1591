/*
 * Wraps a FileOutputStream and forwards writes and flushes unchanged. On close it flushes, asks
 * the file system to sync the descriptor and then closes, doing this at most once per instance.
 */
package com;

import androidx.media3.common.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class AtomicFileOutputStream extends OutputStream {
    public boolean closed = false;
    public final FileOutputStream stream;

    public AtomicFileOutputStream(File file) throws FileNotFoundException {
        this.stream = new FileOutputStream(file);
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        FileOutputStream fileOutputStream = this.stream;
        if (this.closed) {
            return;
        }
        // Set before flushing, so a second close returns at once instead of syncing and closing
        // the stream again.
        this.closed = true;
        flush();
        try {
            fileOutputStream.getFD().sync();
        } catch (IOException e) {
            // A failed sync is only logged; the stream is still closed and close does not throw
            // for it.
            Log.w("AtomicFile", "Failed to sync file descriptor:", e);
        }
        fileOutputStream.close();
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        this.stream.flush();
    }

    @Override // java.io.OutputStream
    public final void write(int b) throws IOException {
        this.stream.write(b);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] b) throws IOException {
        this.stream.write(b);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] b, int off, int len) throws IOException {
        this.stream.write(b, off, len);
    }
}
