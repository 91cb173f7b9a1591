/*
 * Declares the operations an audio decoder adapter offers: start, queue plain or encrypted input
 * buffers, set parameters, flush, await pending work and shut down.
 */
package com;

import android.os.Bundle;

import androidx.media3.decoder.CryptoInfo;

public interface AudioDecoderAdapter {
    void awaitPending();

    void flush();

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, int offset, CryptoInfo cryptoInfo, long presentationTimeUs, int flags);

    void setParameters(Bundle bundle);

    void shutdown();

    void start();
}
