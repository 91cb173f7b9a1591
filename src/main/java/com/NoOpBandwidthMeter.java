/*
 * A BandwidthMeter that measures nothing: listener registration and removal are ignored, the
 * bitrate estimate is always 0 and no transfer listener is supplied.
 */
package com;

import android.os.Handler;

import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

public final class NoOpBandwidthMeter implements BandwidthMeter {
    @Override // androidx.media3.exoplayer.upstream.BandwidthMeter
    public void addEventListener(Handler eventHandler, BandwidthMeter.EventListener eventListener) {
    }

    @Override // androidx.media3.exoplayer.upstream.BandwidthMeter
    public void removeEventListener(BandwidthMeter.EventListener eventListener) {
    }

    @Override // androidx.media3.exoplayer.upstream.BandwidthMeter
    public long getBitrateEstimate() {
        // The estimate is the same zero on every call, so callers never receive measured data.
        return 0L;
    }

    @Override // androidx.media3.exoplayer.upstream.BandwidthMeter
    public TransferListener getTransferListener() {
        return null;
    }
}
