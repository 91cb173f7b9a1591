/*
 * Supplies renderers for a transformer's player. An audio renderer is always supplied, and video
 * and image renderers are added when a VideoSink is present. Each renderer is built on the first
 * createRenderers call and cached in a field, so later calls return the same instances and only
 * reattach eventListener and analyticsListener when these are set. createSecondaryRenderer adds
 * one cached extra video renderer for a VideoRendererImpl primary when enableSecondaryRenderer is
 * true. findEditedMediaItem maps a media period back into its EditedMediaItemSequence.
 */
package com;

import android.content.Context;
import android.os.Handler;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.image.ImageDecoder;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.VideoSink;
import androidx.media3.transformer.EditedMediaItem;
import androidx.media3.transformer.EditedMediaItemSequence;

import com.google.common.base.Preconditions;

import java.util.ArrayList;

public final class TransformerRenderersFactory implements RenderersFactory {
    public final Context context;
    /**
     * When false, createSecondaryRenderer always returns null.
     */
    public final boolean enableSecondaryRenderer;
    public final int extensionMode;
    public final ImageDecoder.Factory imageDecoderFactory;
    /**
     * Built on demand in createRenderers and reused on every later call.
     */
    public ImageRendererImpl imageRenderer;
    /**
     * Passed to the audio renderer and, together with extensionMode, to SampleSinkFactory.
     */
    public final androidx.media3.transformer.n mediaSourceFactory;
    /**
     * Cached audio renderer, built on the first createRenderers call.
     */
    public AudioRendererImpl renderingListener;
    public VideoRendererImpl videoRenderer;
    public VideoRendererImpl secondaryVideoRenderer;
    /**
     * Optional. When set, it is copied into each renderer handed out. Setting it back to null does
     * not detach one that was copied earlier.
     */
    public RendererEventListener eventListener;
    public AnalyticsListener2 analyticsListener;
    /**
     * When null, createRenderers returns only the audio renderer.
     */
    public final VideoSink videoSink;

    public TransformerRenderersFactory(Context context, androidx.media3.transformer.n transformerConfig, VideoSink videoSink, ImageDecoderFactory imageDecoderFactory, int i, boolean z) {
        this.context = context;
        this.mediaSourceFactory = transformerConfig;
        this.videoSink = videoSink;
        this.imageDecoderFactory = imageDecoderFactory;
        this.extensionMode = i;
        this.enableSecondaryRenderer = z;
    }

    /**
     * Finds the period's index in the timeline and passes it, with the period's sequence, to
     * EditedMediaItemSequence.b. The period id must be an EditedMediaItemSequence, or checkState
     * throws IllegalStateException.
     */
    public static EditedMediaItem findEditedMediaItem(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId) {
        int indexOfPeriod = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
        // A new Period is filled on each call, so no state is shared between calls.
        Timeline.Period periodByUid = timeline.getPeriodByUid(mediaPeriodId.periodUid, new Timeline.Period());
        Preconditions.checkState(periodByUid.id instanceof EditedMediaItemSequence);
        return EditedMediaItemSequence.b((EditedMediaItemSequence) periodByUid.id, indexOfPeriod);
    }

    @Override // androidx.media3.exoplayer.RenderersFactory
    public final Renderer[] createRenderers(Handler handler, VideoRendererEventListener videoRendererEventListener, AudioRendererEventListener audioRendererEventListener, TextOutput textOutput, MetadataOutput metadataOutput) {
        ArrayList arrayList = new ArrayList();
        // Built only once. The handler and listener arguments of later calls are ignored for this
        // renderer.
        if (this.renderingListener == null) {
            androidx.media3.transformer.n transformerConfig = this.mediaSourceFactory;
            // Fails with NullPointerException right away if the config is null.
            transformerConfig.getClass();
            SampleSinkFactory sampleSinkFactory = new SampleSinkFactory(transformerConfig, this.extensionMode);
            this.renderingListener = new AudioRendererImpl(this.context, handler, audioRendererEventListener, new AudioSinkWrapper(sampleSinkFactory), this.mediaSourceFactory);
        }
        AudioRendererImpl audioRendererImpl = this.renderingListener;
        RendererEventListener rendererEventListener = this.eventListener;
        // Overwritten on each call, so the latest non-null eventListener wins.
        if (rendererEventListener != null) {
            audioRendererImpl.renderingListener = rendererEventListener;
        }
        arrayList.add(this.renderingListener);
        // Without a VideoSink the array holds only the audio renderer.
        if (this.videoSink != null) {
            if (this.videoRenderer == null) {
                Context context = this.context;
                this.videoRenderer = new VideoRendererImpl(this, context, handler, videoRendererEventListener, new SurfaceProvider(context));
            }
            VideoRendererImpl videoRendererImpl = this.videoRenderer;
            RendererEventListener rendererEventListener2 = this.eventListener;
            if (rendererEventListener2 != null) {
                videoRendererImpl.renderListener = rendererEventListener2;
            }
            VideoRendererImpl videoRendererImpl2 = this.videoRenderer;
            AnalyticsListener2 analyticsListener2 = this.analyticsListener;
            if (analyticsListener2 != null) {
                videoRendererImpl2.periodLog = analyticsListener2;
            }
            arrayList.add(this.videoRenderer);
            if (this.imageRenderer == null) {
                // checkNotNull makes a missing image decoder factory throw NullPointerException
                // when the image renderer is first built.
                this.imageRenderer = new ImageRendererImpl(Preconditions.checkNotNull(this.imageDecoderFactory), this.videoSink);
            }
            ImageRendererImpl imageRendererImpl = this.imageRenderer;
            RendererEventListener rendererEventListener3 = this.eventListener;
            if (rendererEventListener3 != null) {
                imageRendererImpl.renderListener = rendererEventListener3;
            }
            ImageRendererImpl imageRendererImpl2 = this.imageRenderer;
            AnalyticsListener2 analyticsListener22 = this.analyticsListener;
            if (analyticsListener22 != null) {
                imageRendererImpl2.periodLog = analyticsListener22;
            }
            arrayList.add(this.imageRenderer);
        }
        // Order is audio, then video, then image.
        return (Renderer[]) arrayList.toArray(new Renderer[0]);
    }

    @Override // androidx.media3.exoplayer.RenderersFactory
    public final Renderer createSecondaryRenderer(Renderer renderer, Handler handler, VideoRendererEventListener videoRendererEventListener, AudioRendererEventListener audioRendererEventListener, TextOutput textOutput, MetadataOutput metadataOutput) {
        // Only video renderers get a secondary renderer, and only when enabled.
        if (this.enableSecondaryRenderer && renderer instanceof VideoRendererImpl) {
            // Cached apart from videoRenderer, so the primary and secondary never share an
            // instance. Handler and listener arguments of later calls are ignored here too.
            if (this.secondaryVideoRenderer == null) {
                Context context = this.context;
                this.secondaryVideoRenderer = new VideoRendererImpl(this, context, handler, videoRendererEventListener, new SurfaceProvider(context));
            }
            VideoRendererImpl videoRendererImpl = this.secondaryVideoRenderer;
            RendererEventListener rendererEventListener = this.eventListener;
            if (rendererEventListener != null) {
                videoRendererImpl.renderListener = rendererEventListener;
            }
            VideoRendererImpl videoRendererImpl2 = this.secondaryVideoRenderer;
            AnalyticsListener2 analyticsListener2 = this.analyticsListener;
            if (analyticsListener2 != null) {
                videoRendererImpl2.periodLog = analyticsListener2;
            }
            return this.secondaryVideoRenderer;
        }
        // Null tells the caller that no secondary renderer is supplied.
        return null;
    }
}
