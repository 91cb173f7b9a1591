/*
 * Adapts an ExtractorInput to the platform MediaParser seekable reader by peeking instead of
 * reading, so the input's read position does not move. bytesRead accumulates the counts that peek
 * returns, and seeking is unsupported.
 */
package com;

import android.media.MediaParser$SeekableInputReader;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class ExtractorInputReader implements MediaParser$SeekableInputReader {
    public int bytesRead;
    public final ExtractorInput input;

    public ExtractorInputReader(ExtractorInput extractorInput) {
        this.input = extractorInput;
    }

    public final long getLength() {
        return this.input.getLength();
    }

    public final long getPosition() {
        // Reports the peek position, because read advances only that position.
        return this.input.getPeekPosition();
    }

    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int iPeek = this.input.peek(bArr, i, i2);
        this.bytesRead += iPeek;
        return iPeek;
    }

    public final void seekToPosition(long j) {
        throw new UnsupportedOperationException();
    }
}
