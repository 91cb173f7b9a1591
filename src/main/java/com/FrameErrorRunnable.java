/*
 * Holds a VideoFrameProcessingException together with the object it is reported to, so the report
 * can run later wherever a Runnable is accepted. run hands the stored exception to onError on the
 * processor's j field.
 */
package com;

import androidx.media3.common.VideoFrameProcessingException;

public final class FrameErrorRunnable implements Runnable {
    public final int kind;
    public final androidx.media3.effect.l processor;
    public final VideoFrameProcessingException error;

    public FrameErrorRunnable(androidx.media3.effect.l processor, VideoFrameProcessingException videoFrameProcessingException, int i) {
        this.kind = i;
        this.processor = processor;
        this.error = videoFrameProcessingException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoFrameProcessingException videoFrameProcessingException = this.error;
        androidx.media3.effect.l processor = this.processor;
        // Both cases make the same call, so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                processor.j.onError(videoFrameProcessingException);
                return;
            default:
                processor.j.onError(videoFrameProcessingException);
                return;
        }
    }
}
