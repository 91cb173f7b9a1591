/*
 * Forwards each network type change to a bandwidth meter, either the default or the experimental
 * one as chosen by kind, passing the new type unchanged.
 */
package com;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.experimental.ExperimentalBandwidthMeter;

import com.google.common.collect.ImmutableList;

public final class NetworkTypeBandwidthListener implements NetworkTypeObserver.Listener {
    /**
     * Held as Object: kind 0 requires a DefaultBandwidthMeter and any other kind an
     * ExperimentalBandwidthMeter, or the cast in onNetworkTypeChanged throws ClassCastException.
     */
    public final Object meter;
    public final int kind;

    public NetworkTypeBandwidthListener(Object meter, int kind) {
        this.kind = kind;
        this.meter = meter;
    }

    @Override
    public final void onNetworkTypeChanged(int networkType) {
        switch (this.kind) {
            case 0:
                DefaultBandwidthMeter bandwidthMeter = (DefaultBandwidthMeter) meter;
                ImmutableList<Long> wifiEstimates = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI;
                bandwidthMeter.c(networkType);
                break;
            default:
                ExperimentalBandwidthMeter experimentalMeter = (ExperimentalBandwidthMeter) meter;
                ImmutableList<Long> experimentalWifiEstimates = ExperimentalBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI;
                experimentalMeter.d(networkType);
                break;
        }

    }
}
