/*
 * Async step that checks whether an extracted frame sits at the wanted position. The target is
 * either a value read from the extractor or the request's own position, chosen at construction. A
 * frame already at the target is passed on as an immediate future. Otherwise a new future is
 * started through FrameExtractionResolver with a copy of the request moved to the target.
 */
package com;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.inspector.FrameExtractor;
import androidx.media3.inspector.FrameExtractorInternal;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class FrameExtractionFunction implements AsyncFunction {
    public final FrameExtractorInternal extractor;
    /**
     * True to aim at the value read from the extractor's field k instead of request.positionMs.
     */
    public final boolean useLatestPosition;
    public final FrameExtractorInternal.FrameExtractionRequest request;

    public FrameExtractionFunction(FrameExtractorInternal frameExtractorInternal, boolean useLatest, FrameExtractorInternal.FrameExtractionRequest frameExtractionRequest) {
        this.extractor = frameExtractorInternal;
        this.useLatestPosition = useLatest;
        this.request = frameExtractionRequest;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        long targetPositionMs;
        FrameExtractor.Frame frame = (FrameExtractor.Frame) obj;
        FrameExtractorInternal frameExtractorInternal = this.extractor;
        boolean useLatest = this.useLatestPosition;
        FrameExtractorInternal.FrameExtractionRequest frameExtractionRequest = this.request;
        if (useLatest) {
            // The value is read when apply runs, not when this function is built.
            long latestPositionMs = frameExtractorInternal.k;
            // An unset time counts as position 0.
            if (latestPositionMs == -9223372036854775807L) {
                latestPositionMs = 0;
            }
            targetPositionMs = latestPositionMs;
        } else {
            targetPositionMs = frameExtractionRequest.positionMs;
        }
        // Matching needs exact millisecond equality. For example, with target 1000, a frame at
        // 1000 completes at once, while a frame at 999 starts a new extraction for 1000.
        return frame.presentationTimeMs == targetPositionMs ? Futures.immediateFuture(frame) : CallbackToFutureAdapter.getFuture(new FrameExtractionResolver(frameExtractorInternal, false, frameExtractionRequest.copyWithPositionMs(targetPositionMs), false));
    }
}
