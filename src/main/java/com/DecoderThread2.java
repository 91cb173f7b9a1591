/*
 * Runs a SimpleDecoder's work loop on its own named thread, calling e repeatedly until it returns
 * false.
 */
package com;

import androidx.media3.decoder.SimpleDecoder;

public final class DecoderThread2 extends Thread {
    public final SimpleDecoder decoder;

    public DecoderThread2(SimpleDecoder decoder) {
        super("ExoPlayer:SimpleDecoder");
        this.decoder = decoder;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        SimpleDecoder decoder = this.decoder;
        try {
            while (decoder.e()) {
            }
        } catch (InterruptedException e) {
            // An interrupt while decoding is rethrown unchecked, ending the thread with
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
