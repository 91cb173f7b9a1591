/*
 * Extends MediaCodecVideoRenderer to decode video for a transformer composition and send frames
 * into a ChainedVideoSink. That sink's downstream sink comes from the TransformerRenderersFactory.
 * ensureSinkAttached attaches the downstream sink lazily, and several overrides call it before
 * their superclass step; e detaches it when the secondary renderer is enabled. Offsets and effects
 * captured in m when a stream begins are used later by render callbacks, by the sink's
 * input-stream description and by the frame synchronizer queue. End of input reaches the sink only
 * at the timeline's last period.
 */
package com;

import android.content.Context;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.util.Pair;

import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.VideoSink;
import androidx.media3.transformer.EditedMediaItem;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public final class SinkVideoRenderer extends MediaCodecVideoRenderer {
    /**
     * Optional; when set, render reports timestamps to it, and it must be a
     * RenderTimestampRecorder or the cast there throws.
     */
    public EmptyMarker renderListener;
    /**
     * Optional; when set, each x0 call queues a frame time and a period index for it.
     */
    public CompositionFrameSynchronizer frameSynchronizer;
    public ImmutableList videoEffects = ImmutableList.of();
    /**
     * Captured in m from its first long argument; render adds periodOffsetUs to it.
     */
    public long positionOffsetUs = 0;
    /**
     * Set in m to the period's position in the window minus m's second long argument: 2,000,000
     * and 500,000 give 1,500,000.
     */
    public long periodOffsetUs;
    public boolean colorTransferRequested;
    /**
     * Supplies the downstream video sink and the enableSecondaryRenderer flag.
     */
    public final TransformerRenderersFactory sinkProvider;
    public final ChainedVideoSink sink;

    public SinkVideoRenderer(TransformerRenderersFactory transformerRenderersFactory, Context context, Handler handler, VideoRendererEventListener videoRendererEventListener, ChainedVideoSink chainedVideoSink) {
        // The builder sets a 5000 ms joining time, turns decoder fallback off, notifies after 50
        // dropped frames, assumes a minimum codec operating rate of 30 and hands the chained sink
        // to the superclass.
        super(new MediaCodecVideoRenderer.Builder(context).setMediaCodecSelector(MediaCodecSelector.DEFAULT).setCodecAdapterFactory(MediaCodecAdapter.Factory.getDefault(context)).setAllowedJoiningTimeMs(5000L).setEnableDecoderFallback(false).setEventHandler(handler).setEventListener(videoRendererEventListener).setMaxDroppedFramesToNotify(50).setAssumedMinimumCodecOperatingRate(30.0f).setVideoSink(chainedVideoSink));
        this.sinkProvider = transformerRenderersFactory;
        this.sink = chainedVideoSink;
    }

    // Attaches the provider's video sink once and redirects the codec output to it when possible.
    public final void ensureSinkAttached() {
        ChainedVideoSink chainedVideoSink = this.sink;
        // Nothing happens while a downstream sink is attached, so only the first call after
        // construction or a detach attaches one.
        if (chainedVideoSink.videoSink == null) {
            // Throws NullPointerException if the factory has not created its sink yet.
            VideoSink videoSink = Preconditions.checkNotNull(this.sinkProvider.videoSink);
            chainedVideoSink.setVideoSink(videoSink);
            MediaCodecAdapter mediaCodecAdapter = this.O;
            // Output is redirected only when the secondary renderer is enabled, the sink is
            // initialized, a codec adapter exists and n0 is false for the name in V; otherwise
            // output stays where it is.
            if (this.sinkProvider.enableSecondaryRenderer && videoSink.isInitialized() && mediaCodecAdapter != null
                    && !MediaCodecVideoRenderer.n0(Preconditions.checkNotNull(this.V).name)) {
                mediaCodecAdapter.setOutputSurface(videoSink.getInputSurface());
            }
        }
    }

    @Override // androidx.media3.exoplayer.video.MediaCodecVideoRenderer
    public final void Y() {
        super.Y();
        Timeline timeline = this.p;
        // End of input is signalled only when the current period is the last one, for example
        // index 2 of 3 periods, so earlier periods leave the sink open.
        if (timeline.getIndexOfPeriod(Preconditions.checkNotNull(this.q).periodUid) == timeline.getPeriodCount() - 1) {
            this.sink.signalEndOfInput();
        }
    }

    @Override // androidx.media3.exoplayer.video.MediaCodecVideoRenderer
    public final void e() {
        super.e();
        if (this.sinkProvider.enableSecondaryRenderer) {
            ChainedVideoSink chainedVideoSink = this.sink;
            // Detaches the downstream sink and drops queued items, then points the codec back at
            // the chained sink's own surface. When n0 is true for the name, X() runs instead, and
            // the early return keeps the two paths apart.
            chainedVideoSink.setVideoSink(null);
            chainedVideoSink.pendingItems.clear();
            MediaCodecAdapter mediaCodecAdapter = this.O;
            if (mediaCodecAdapter != null) {
                if (!MediaCodecVideoRenderer.n0(Preconditions.checkNotNull(this.V).name)) {
                    mediaCodecAdapter.setOutputSurface(chainedVideoSink.getInputSurface());
                    return;
                }
                X();
            }
        }
    }

    @Override // androidx.media3.exoplayer.video.MediaCodecVideoRenderer
    public final void f(boolean z, boolean z2) {
        // When the second flag is true, the sink is attached before the superclass step, so that
        // step sees it attached.
        if (z2) {
            ensureSinkAttached();
        }
        super.f(z, z2);
    }

    @Override // androidx.media3.exoplayer.video.MediaCodecVideoRenderer
    public final boolean f0(MediaCodecInfo mediaCodecInfo) {
        // Rejects a codec for which n0 is true while the secondary renderer is enabled and no
        // downstream sink is attached; u0 decides for every other codec.
        if (this.sinkProvider.enableSecondaryRenderer && this.sink.videoSink == null && MediaCodecVideoRenderer.n0(mediaCodecInfo.name)) {
            return false;
        }
        return u0(mediaCodecInfo);
    }

    @Override // androidx.media3.exoplayer.video.MediaCodecVideoRenderer
    public final void handleMessage(int i, Object obj) throws ExoPlaybackException {
        // Message type 17 stops here and never reaches the superclass; every other type passes
        // through.
        if (i == 17) {
            return;
        }
        super.handleMessage(i, obj);
    }

    @Override // androidx.media3.exoplayer.video.MediaCodecVideoRenderer
    public final void i() {
        super.i();
        // The chained sink is released only after the superclass step.
        this.sink.release();
    }

    @Override // androidx.media3.exoplayer.video.MediaCodecVideoRenderer
    public final void k() {
        // The sink is attached before the superclass step runs.
        ensureSinkAttached();
        super.k();
    }

    @Override // androidx.media3.exoplayer.video.MediaCodecVideoRenderer
    public final void m(Format[] formatArr, long j, long j2, MediaSource.MediaPeriodId mediaPeriodId) {
        // The timeline must have exactly one window, or checkState throws IllegalStateException
        // before any field changes.
        Preconditions.checkState(this.p.getWindowCount() == 1);
        EditedMediaItem findEditedMediaItem = TransformerRenderersFactory.findEditedMediaItem(this.p, mediaPeriodId);
        this.positionOffsetUs = j;
        this.periodOffsetUs = (-j2) + this.p.getPeriodByUid(mediaPeriodId.periodUid, new Timeline.Period()).positionInWindowUs;
        // Effects are stored before the superclass call, so any m0 call from here on uses this
        // item's effects.
        this.videoEffects = findEditedMediaItem.effects.videoEffects;
        super.m(formatArr, j, j2, mediaPeriodId);
    }

    @Override // androidx.media3.exoplayer.video.MediaCodecVideoRenderer
    public final void m0(VideoSink videoSink, Format format, int i) {
        // Describes each new input stream to the sink with input type 1 and the effects stored by
        // m.
        videoSink.onInputStreamChanged(1, format, C0.b, i, this.videoEffects);
    }

    @Override // androidx.media3.exoplayer.video.MediaCodecVideoRenderer
    public final long p0() {
        return this.periodOffsetUs;
    }

    @Override // androidx.media3.exoplayer.video.MediaCodecVideoRenderer
    public final void render(long j, long j2) throws ExoPlaybackException {
        super.render(j, j2);
        EmptyMarker emptyMarker = this.renderListener;
        if (emptyMarker != null) {
            // Both positions are shifted by the period offset. With j at 1,000,000, an offset of
            // 1,500,000 and positionOffsetUs at 200,000, it reports 2,500,000 and 1,700,000.
            long j3 = this.periodOffsetUs;
            ((RenderTimestampRecorder) emptyMarker).onRender(j + j3, j2, this.positionOffsetUs + j3);
        }
    }

    @Override // androidx.media3.exoplayer.video.MediaCodecVideoRenderer
    public final MediaFormat s0(Format format, String str, MediaCodecVideoRenderer.CodecMaxValues codecMaxValues, float f, boolean z, int i) {
        MediaFormat s0 = super.s0(format, str, codecMaxValues, f, z, i);
        // The color-transfer-request key is set only on API 31 and above, and only when
        // colorTransferRequested is true.
        if (this.colorTransferRequested && Build.VERSION.SDK_INT >= 31) {
            s0.setInteger("color-transfer-request", 3);
        }
        return s0;
    }

    @Override // androidx.media3.exoplayer.video.MediaCodecVideoRenderer
    public final void x0(MediaCodecAdapter mediaCodecAdapter, int i, long j, long j2) {
        if (this.frameSynchronizer != null) {
            // Queues the frame time divided by 1000, together with the current period's index,
            // before the superclass call. Integer division drops the remainder, so 33,366,999
            // becomes 33,366.
            int indexOfPeriod = this.p.getIndexOfPeriod(Preconditions.checkNotNull(this.q).periodUid);
            this.frameSynchronizer.pairQueue.add(Pair.create(Long.valueOf(j2 / 1000), Integer.valueOf(indexOfPeriod)));
        }
        super.x0(mediaCodecAdapter, i, j, j2);
    }
}
