/*
 * Wraps a source stream and holds the next two bytes back, so each byte is handed out only after
 * two more have been read behind it. Both read methods shift bytes through pendingByte and
 * nextByte. isAtEnd marks the stream finished and notifies onEndReached once.
 */
package com;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Keeps two bytes of lookahead; while {@code atStart} is set, two zero bytes there end the stream. */
public final class LookaheadInputStream extends BufferedInputStreamBase {
    public boolean finished = false;
    public boolean atStart = true;
    public int pendingByte;
    public int nextByte;

    public LookaheadInputStream(InputStream inputStream, int i) throws IOException {
        super(inputStream, i);
        // The constructor pre-reads two bytes; a source shorter than two bytes throws EOFException
        // here.
        this.pendingByte = inputStream.read();
        this.nextByte = inputStream.read();
        if (this.nextByte < 0) {
            throw new EOFException();
        }
        isAtEnd();
    }

    public final boolean isAtEnd() {
        if (!this.finished && this.atStart && this.pendingByte == 0 && this.nextByte == 0) {
            // finished is set before onEndReached runs, so the callback fires at most once, even
            // if it calls isAtEnd itself.
            this.finished = true;
            onEndReached();
        }
        return this.finished;
    }

    @Override // com.BufferedInputStreamBase
    public final int read() throws IOException {
        if (isAtEnd()) {
            return -1;
        }
        // Each call reads one new byte and returns the oldest held byte. With 0x41 and 0x42 held
        // and 0x43 read, it returns 0x41 and keeps 0x42 and 0x43.
        int read = source.read();
        if (read < 0) {
            throw new EOFException();
        }
        int i = this.pendingByte;
        this.pendingByte = this.nextByte;
        this.nextByte = read;
        return i;
    }

    @Override // com.BufferedInputStreamBase
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        if (this.atStart || i2 < 3) {
            return super.read(bArr, i, i2);
        }
        if (this.finished) {
            return -1;
        }
        // New data is written two places in so the two held bytes can go in front of it. The next
        // two source bytes then refill the lookahead. For a length of 10 with 8 bytes read, the
        // call returns 10.
        int read = this.source.read(bArr, i + 2, i2 - 2);
        if (read < 0) {
            throw new EOFException();
        }
        InputStream inputStream = this.source;
        bArr[i] = (byte) this.pendingByte;
        bArr[i + 1] = (byte) this.nextByte;
        this.pendingByte = inputStream.read();
        this.nextByte = this.source.read();
        if (this.nextByte < 0) {
            throw new EOFException();
        }
        return read + 2;
    }
}
