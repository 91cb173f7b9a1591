/*
 * Adapts the codec video renderer to extract frames: after its first x0 call it blocks further
 * output until h or m resets it, and it reports ready only while blocked. A nonzero rotation in
 * the input format is removed from the format and applied instead as a scale-and-rotate effect
 * placed ahead of the caller's effects. HDR formats are judged as SDR when hdrToSdr is set. A
 * thumbnail time found in stream metadata is written to the frame extractor, and a supplied GL
 * objects provider gets its own video graph.
 */
package com;

import android.content.Context;
import android.os.Handler;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.Effect;
import androidx.media3.common.Format;
import androidx.media3.common.GlObjectsProvider;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import androidx.media3.effect.DefaultVideoFrameProcessor;
import androidx.media3.effect.ScaleAndRotateTransformation;
import androidx.media3.effect.SingleInputVideoGraph;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;
import androidx.media3.exoplayer.video.VideoFrameReleaseControl;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.extractor.metadata.ThumbnailMetadata;
import androidx.media3.inspector.FrameExtractorInternal;

import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FrameExtractVideoRenderer extends MediaCodecVideoRenderer {
    /**
     * When null, o0 falls back to the default video graph.
     */
    public final GlObjectsProvider glObjectsProvider;
    public final FrameExtractorInternal frameExtractor;
    /**
     * Shared with the creator and set to true on every h call, so code holding the same instance
     * can see that a reset happened.
     */
    public final AtomicBoolean flushed;
    /**
     * Set by the first x0 call after a reset and cleared by h and m; while true, render, V and x0
     * do nothing and isReady reports true.
     */
    public boolean outputBlocked;
    /**
     * Non-null only after O has seen a rotated format, and cleared by m; when set it is always
     * first in the list sent to super.setVideoEffects.
     */
    public Effect rotationEffect;
    public final boolean hdrToSdr;
    /**
     * The caller's effects, kept apart from the rotation so the combined list can be rebuilt
     * whenever either changes; starts empty.
     */
    public List videoEffects;

    public FrameExtractVideoRenderer(Context context, Handler eventHandler,
                                     MediaCodecSelector mediaCodecSelector, VideoRendererEventListener eventListener,
                                     boolean hdrToSdr, GlObjectsProvider glObjectsProvider, AtomicBoolean flushed,
                                     FrameExtractorInternal frameExtractor) {
        super(new MediaCodecVideoRenderer.Builder(context)
                .setMediaCodecSelector(mediaCodecSelector)
                .setAllowedJoiningTimeMs(0L)
                .setEventHandler(eventHandler)
                .setEventListener(eventListener)
                .setMaxDroppedFramesToNotify(0));
        this.hdrToSdr = hdrToSdr;
        this.glObjectsProvider = glObjectsProvider;
        this.flushed = flushed;
        this.frameExtractor = frameExtractor;
        this.videoEffects = ImmutableList.of();
    }

    @Override
    public final boolean J(Format format) {
        Format adjusted = format;
        // Only HDR transfers are rewritten, and only in the copy given to super.J; the caller's
        // format object is left unchanged.
        if (ColorInfo.isTransferHdr(format.colorInfo)) {
            if (hdrToSdr) {
                adjusted = format.buildUpon().setColorInfo(ColorInfo.SDR_BT709_LIMITED).build();
            }
        }
        return super.J(adjusted);
    }

    @Override
    public final DecoderReuseEvaluation O(FormatHolder formatHolder) {
        Format format = formatHolder.format;
        // A missing format or a zero rotation goes straight to super.O with no change to the
        // effects.
        if (format == null || format.rotationDegrees == 0) {
            return super.O(formatHolder);
        }
        int rotation = format.rotationDegrees;

        // The rotation is applied as an effect, so the decoder gets an unrotated format
        rotationEffect = new ScaleAndRotateTransformation.Builder()
                .setRotationDegrees(360 - rotation)
                .build();

        // Same order as setVideoEffects: the rotation first, then the caller's effects.
        ImmutableList.Builder builder = new ImmutableList.Builder();
        Effect rotation2 = rotationEffect;
        if (rotation2 != null) builder.add(rotation2);
        builder.addAll(videoEffects);

        super.setVideoEffects(builder.build());
        // The holder passed in is changed in place, so the caller also sees the rotation-free
        // format.
        formatHolder.format = format.buildUpon().setRotationDegrees(0).build();
        return super.O(formatHolder);
    }

    @Override
    public final boolean V(long positionUs, long elapsedRealtimeUs, MediaCodecAdapter codec, ByteBuffer buffer, int bufferIndex, int bufferFlags, int sampleCount, long bufferPresentationTimeUs, boolean isDecodeOnlyBuffer, boolean isEndOfStream, Format format) {
        return outputBlocked ? false : super.V(positionUs, elapsedRealtimeUs, codec, buffer, bufferIndex, bufferFlags, sampleCount, bufferPresentationTimeUs, isDecodeOnlyBuffer, isEndOfStream, format);
    }

    @Override
    public final void h(long positionUs, boolean joiningDecoder, boolean unknownTimeBase) {
        // Clearing the block lets the next x0 call through, so each reset allows one more frame.
        outputBlocked = false;
        flushed.set(true);
        super.h(positionUs, joiningDecoder, unknownTimeBase);
    }

    @Override
    public final boolean isReady() {
        // Ready means x0 has run since the last reset; before that the renderer reports not ready
        // whatever the superclass state.
        return outputBlocked;
    }

    @Override
    public final void m(Format[] formats, long offsetUs, long positionUs, MediaSource.MediaPeriodId mediaPeriodId) {
        // super.m runs first; the block and any earlier rotation are then dropped so a new stream
        // starts with only the caller's effects.
        super.m(formats, offsetUs, positionUs, mediaPeriodId);
        outputBlocked = false;
        rotationEffect = null;
        ImmutableList.Builder builder = new ImmutableList.Builder();
        // rotationEffect was just set to null, so the list sent here holds only videoEffects.
        Effect rotation = rotationEffect;
        if (rotation != null) builder.add(rotation);
        builder.addAll(videoEffects);

        super.setVideoEffects(builder.build());
        // Looks for the first video format whose metadata holds a thumbnail entry with a
        // non-negative time; other formats are skipped, and if none match the frame extractor is
        // left unchanged.
        for (Format format : formats) {
            if (!MimeTypes.isVideo(format.sampleMimeType)) continue;

            Metadata metadata = format.metadata;
            if (metadata == null) {
                continue;
            }
            ThumbnailMetadata thumbnail = metadata.getFirstEntryOfType(ThumbnailMetadata.class);
            if (thumbnail == null || thumbnail.presentationTimeUs < 0) {
                continue;
            }
            // The time is stored in milliseconds, e.g. 1,500,000 µs becomes 1500; returning here
            // keeps the first match only.
            frameExtractor.k = Util.usToMs(thumbnail.presentationTimeUs);
            return;
        }
    }


    @Override
    public final PlaybackVideoGraphWrapper o0(Context context, VideoFrameReleaseControl frameReleaseControl) {
        if (glObjectsProvider == null) {
            return super.o0(context, frameReleaseControl);
        }
        // The caller's GL objects provider is given to the frame processor factory that the
        // single-input graph uses.
        DefaultVideoFrameProcessor.Factory.Builder videoFrameProcessorFactoryBuilder = new DefaultVideoFrameProcessor.Factory.Builder()
                .setGlObjectsProvider(glObjectsProvider);
        SingleInputVideoGraph.Factory videoGraphFactory = new SingleInputVideoGraph.Factory(videoFrameProcessorFactoryBuilder.build());
        return new PlaybackVideoGraphWrapper.Builder(context, frameReleaseControl)
                .experimentalSetLateThresholdToDropInputUs(-9223372036854775807L)
                .setEnablePlaylistMode(true)
                .setClock(b())
                .setVideoGraphFactory(videoGraphFactory)
                .build();
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
        if (outputBlocked) return;
        super.render(positionUs, elapsedRealtimeUs);
    }

    @Override
    public final void setVideoEffects(List effects) {
        // The list is stored before the combined list is built, so O and m can later put the
        // rotation in front of it again.
        videoEffects = effects;
        ImmutableList.Builder builder = new ImmutableList.Builder();
        Effect rotation = rotationEffect;
        if (rotation != null) {
            builder.add(rotation);
        }

        builder.addAll(videoEffects);

        super.setVideoEffects(builder.build());
    }

    @Override
    public final void x0(MediaCodecAdapter codec, int bufferIndex, long bufferPresentationTimeUs, long outputStartTimeMs) {
        // Only the first call after a reset reaches super.x0; the flag is set before that call, so
        // every later call returns early.
        if (outputBlocked) return;
        outputBlocked = true;
        super.x0(codec, bufferIndex, bufferPresentationTimeUs, outputStartTimeMs);
    }
}
