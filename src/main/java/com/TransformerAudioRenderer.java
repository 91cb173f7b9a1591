/*
 * Extends the MediaCodec audio renderer so that each media item's details and timing offset reach
 * an AudioSinkWrapper and render progress is reported in window time. m records the stream start
 * and the offset between renderer time and the window. S and h refresh the wrapper from the
 * current period. render runs normal rendering, then notifies the listener and drains the input
 * processor.
 */
package com;

import android.content.Context;
import android.os.Handler;

import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.transformer.EditedMediaItem;
import androidx.media3.transformer.ExportException;

import com.google.common.base.Preconditions;

public final class TransformerAudioRenderer extends MediaCodecAudioRenderer {
    public final AudioSinkWrapper audioSink;
    public RendererEventListener renderListener;
    public long streamStartPositionUs;
    /**
     * Added to renderer positions to express them relative to the window; it is set in m.
     */
    public long streamOffsetUs;
    public final androidx.media3.transformer.n inputProcessor;

    public TransformerAudioRenderer(Context context, Handler handler, AudioRendererEventListener audioRendererEventListener, AudioSinkWrapper audioSinkWrapper, androidx.media3.transformer.n inputProcessor) {
        super(context, MediaCodecSelector.DEFAULT, handler,audioRendererEventListener, audioSinkWrapper);
        this.audioSink = audioSinkWrapper;
        this.inputProcessor = inputProcessor;
    }

    public final void updateAudioEffect() {
        // Finds the edited item for period q of timeline p and marks it as last when its period
        // index is the final one. It then hands that info, together with the current
        // streamOffsetUs, to the sink wrapper.
        MediaSource.MediaPeriodId mediaPeriodId = Preconditions.checkNotNull(q);
        EditedMediaItem editedMediaItem = TransformerRenderersFactory.findEditedMediaItem(this.p, mediaPeriodId) ;

        long offsetUs = this.streamOffsetUs;
        Timeline timeline = this.p;

        boolean isLastItem = timeline.getIndexOfPeriod(mediaPeriodId.periodUid) == timeline.getPeriodCount() - 1;

        AudioSinkWrapper audioSinkWrapper = this.audioSink;
        audioSinkWrapper.getClass();
        MediaItemInfo mediaItemInfo = new MediaItemInfo(editedMediaItem, isLastItem);
        audioSinkWrapper.mediaItemInfo = mediaItemInfo;
        audioSinkWrapper.streamOffsetUs = offsetUs;
    }

    @Override
    public final void S() {
        super.S();
        updateAudioEffect();
    }

    @Override
    public final void h(long positionUs, boolean flag, boolean flag2) {
        super.h(positionUs, flag, flag2);
        updateAudioEffect();
    }

    @Override
    public final void m(Format[] formats, long startPositionUs, long offsetUs, MediaSource.MediaPeriodId mediaPeriodId) {
        // Only single-window timelines are accepted; any other window count throws
        // IllegalStateException before anything is stored.
        Preconditions.checkState(this.p.getWindowCount() == 1);

        this.streamStartPositionUs = startPositionUs;

        Timeline.Period period = this.p.getPeriodByUid(mediaPeriodId.periodUid, new Timeline.Period());
        // Example: positionInWindowUs 0 and offsetUs 1,000,000,000,000 give a streamOffsetUs of
        // minus that amount, so a render position of 1,000,000,500,000 is reported as 500,000.
        this.streamOffsetUs = period.positionInWindowUs - offsetUs ;

        super.m(formats, startPositionUs, offsetUs, mediaPeriodId);
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
        super.render(positionUs, elapsedRealtimeUs);

        // The listener must be a RenderTimestampRecorder, since it is cast before the call; the
        // start position is shifted by the same offset as the current position.
        if (this.renderListener != null) {
            ((RenderTimestampRecorder)this.renderListener).onRender(positionUs + streamOffsetUs, elapsedRealtimeUs, streamStartPositionUs + streamOffsetUs);
        }

        // Loops while inputProcessor.a returns true. Each failure of the listed types is passed to
        // the inherited a with a null format and 5002, and the result is thrown.
        try {
            while(inputProcessor.a());
        } catch (ExportException | AudioSink.WriteException | AudioSink.InitializationException | AudioSink.ConfigurationException exception) {
            throw a((Format) null, exception, false, 5002);
        }
    }
}
