/*
 * Wraps another VideoSink and forwards every call to it, returning its results and letting its
 * exceptions pass through unchanged. The only state is the delegate, set once in the constructor.
 * All methods are final except flush, so a subclass can add work around flushing but cannot change
 * any other call.
 */
package com;

import android.graphics.Bitmap;
import android.view.Surface;

import androidx.media3.common.Format;
import androidx.media3.common.util.Size;
import androidx.media3.common.util.TimestampIterator;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;
import androidx.media3.exoplayer.video.VideoSink;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class ForwardingVideoSink implements VideoSink {
    public final VideoSink delegate;

    /**
     * The field is final, so this delegate receives every forwarded call for the wrapper's whole
     * life.
     */
    public ForwardingVideoSink(VideoSink videoSink) {
        this.delegate = videoSink;
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final void allowReleaseFirstFrameBeforeStarted() {
        this.delegate.allowReleaseFirstFrameBeforeStarted();
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final void clearOutputSurfaceInfo() {
        this.delegate.clearOutputSurfaceInfo();
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public void flush(boolean resetPosition) {
        this.delegate.flush(resetPosition);
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final Surface getInputSurface() {
        return this.delegate.getInputSurface();
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final boolean handleInputBitmap(Bitmap bitmap, TimestampIterator timestampIterator) {
        return this.delegate.handleInputBitmap(bitmap, timestampIterator);
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final boolean handleInputFrame(long framePresentationTimeUs, VideoSink.VideoFrameHandler videoFrameHandler) {
        return this.delegate.handleInputFrame(framePresentationTimeUs, videoFrameHandler);
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final boolean initialize(Format format) throws VideoSink.VideoSinkException {
        return this.delegate.initialize(format);
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final boolean isEnded() {
        return this.delegate.isEnded();
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final boolean isInitialized() {
        return this.delegate.isInitialized();
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final boolean isReady(boolean rendererOtherwiseReady) {
        return this.delegate.isReady(rendererOtherwiseReady);
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final void join(boolean renderNextFrameImmediately) {
        this.delegate.join(renderNextFrameImmediately);
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final void onInputStreamChanged(int inputType, Format format, long startPositionUs, int firstFrameReleaseInstruction, List videoEffects) {
        this.delegate.onInputStreamChanged(inputType, format, startPositionUs, firstFrameReleaseInstruction, videoEffects);
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final void redraw() {
        this.delegate.redraw();
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final void release() {
        this.delegate.release();
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final void render(long positionUs, long elapsedRealtimeUs) throws VideoSink.VideoSinkException {
        this.delegate.render(positionUs, elapsedRealtimeUs);
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final void setBufferTimestampAdjustmentUs(long bufferTimestampAdjustmentUs) {
        this.delegate.setBufferTimestampAdjustmentUs(bufferTimestampAdjustmentUs);
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final void setChangeFrameRateStrategy(int changeFrameRateStrategy) {
        this.delegate.setChangeFrameRateStrategy(changeFrameRateStrategy);
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final void setListener(VideoSink.Listener listener, Executor executor) {
        this.delegate.setListener(listener, executor);
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final void setOutputSurfaceInfo(Surface surface, Size size) {
        this.delegate.setOutputSurfaceInfo(surface, size);
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final void setPlaybackSpeed(float speed) {
        this.delegate.setPlaybackSpeed(speed);
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final void setVideoEffects(List videoEffects) {
        this.delegate.setVideoEffects(videoEffects);
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final void setVideoFrameMetadataListener(VideoFrameMetadataListener videoFrameMetadataListener) {
        this.delegate.setVideoFrameMetadataListener(videoFrameMetadataListener);
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final void signalEndOfCurrentInputStream() {
        this.delegate.signalEndOfCurrentInputStream();
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final void signalEndOfInput() {
        this.delegate.signalEndOfInput();
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final void startRendering() {
        this.delegate.startRendering();
    }

    @Override // androidx.media3.exoplayer.video.VideoSink
    public final void stopRendering() {
        this.delegate.stopRendering();
    }
}
