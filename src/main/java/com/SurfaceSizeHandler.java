/*
 * One object holding a target plus two ints that implements four callbacks. Each callback casts
 * the target to the type it needs, so an instance works only for the callback that matches what it
 * was built with. As a codec scorer it ranks encoders by resolution distance, and as a future
 * resolver it requests a surface snapshot. As a listener event it reports a surface size, and as
 * an insets listener it sets horizontal margins.
 */
package com;

import android.media.MediaCodecInfo;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.transformer.EncoderUtil;

import com.google.android.material.search.SearchView;

public final class SurfaceSizeHandler implements ListenerSet.Event, CodecScorer, CallbackToFutureAdapter.Resolver, OnApplyWindowInsetsListener {
    /**
     * Its type depends on use: a String passed to EncoderUtil, a DefaultSurfaceProcessor, an
     * AnalyticsListener.EventTime, or margin layout params.
     */
    public final Object target;
    /**
     * Width for the scorer, snapshot and size event; the base left margin for the insets listener.
     */
    public final int width;
    /**
     * Height for the scorer, snapshot and size event; the base right margin for the insets
     * listener.
     */
    public final int height;

    public SurfaceSizeHandler(Object obj, int i, int i2) {
        this.target = obj;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final int scoreCodec(MediaCodecInfo mediaCodecInfo) {
        String str = (String) this.target;
        int i = this.width;
        int i2 = this.height;
        Size supportedResolution = EncoderUtil.getSupportedResolution(mediaCodecInfo, str, i, i2);
        // An encoder with no supported resolution gets the worst score, Integer.MAX_VALUE.
        if (supportedResolution == null) {
            return Integer.MAX_VALUE;
        }
        // Lower is closer: a request for 1920x1080 (2073600 pixels) answered with 1280x720 (921600
        // pixels) scores 1152000.
        return Math.abs((i * i2) - (supportedResolution.getWidth() * supportedResolution.getHeight()));
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) this.target;
        SnapshotRequest snapshotRequest = new SnapshotRequest(this.width, this.height, completer);
        // Both the snapshot task and the failure callback are built around the same completer.
        defaultSurfaceProcessor.b(new MappingFlow(defaultSurfaceProcessor, snapshotRequest, 0), new CompleterFailureCallback(completer, 0));
        // The returned string serves only as a label for the future.
        return "DefaultSurfaceProcessor#snapshot";
    }

    /**
     * Forwards the stored event time and size to each AnalyticsListener the set invokes.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onSurfaceSizeChanged((AnalyticsListener.EventTime) this.target, this.width, this.height);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.target;
        int i = SearchView.E;
        // Combines system bar and display cutout insets, so a cutout on either side also widens
        // that side's margin.
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        // Insets are added to the stored base values rather than to the current margins, so
        // repeated inset passes do not accumulate.
        marginLayoutParams.leftMargin = this.width + insets.left;
        marginLayoutParams.rightMargin = this.height + insets.right;
        // Returns the insets unconsumed, so they still reach child views.
        return windowInsetsCompat;
    }
}
