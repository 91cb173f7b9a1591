/*
 * Runnable that forwards a captured video format to a test fake renderer's z field. Kind 0 reports
 * it as an input format change; any other kind reports a size change built from the format.
 */
package com;

import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;
import androidx.media3.test.utils.FakeVideoRenderer;

import java.util.concurrent.atomic.AtomicReference;

public final class FakeVideoRendererTask implements Runnable {
    public final int kind;
    public final FakeVideoRenderer renderer;
    public final Format format;

    public FakeVideoRendererTask(FakeVideoRenderer renderer, Format format, int kind) {
        this.kind = kind;
        this.renderer = renderer;
        this.format = format;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.renderer.z.onVideoInputFormatChanged(this.format, null);
                break;
            default:
                FakeVideoRenderer fakeVideoRenderer = this.renderer;
                // getClass() throws NullPointerException here if the renderer is null, before any
                // other work is done.
                fakeVideoRenderer.getClass();
                Format format = this.format;
                // The size takes the format's width, height and pixel aspect ratio; for example, a
                // 1920x1080 format with ratio 1.0 yields VideoSize(1920, 1080, 1.0).
                VideoSize videoSize = new VideoSize(format.width, format.height, format.pixelWidthHeightRatio);
                AtomicReference atomicReference = fakeVideoRenderer.B;
                // Duplicate sizes are dropped, so the notification fires only when the size
                // differs from the one held in B, which is updated after the call.
                if (videoSize.equals(atomicReference.get())) {
                    return;
                }
                fakeVideoRenderer.z.onVideoSizeChanged(videoSize);
                atomicReference.set(videoSize);
                break;
        }
    }
}
