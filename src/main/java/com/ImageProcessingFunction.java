/*
 * Adapts an effect's image processor to an asynchronous Guava transform, passing each input image
 * to the processor together with a fixed timestamp.
 */
package com;

import androidx.media3.effect.ByteBufferGlEffect;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class ImageProcessingFunction implements AsyncFunction {
    public final androidx.media3.effect.f effect;
    public final long timestampUs;

    public ImageProcessingFunction(androidx.media3.effect.f fVar, long j) {
        this.effect = fVar;
        this.timestampUs = j;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        // The input must be a ByteBufferGlEffect.Image or the cast throws ClassCastException; the
        // future from processImage is returned directly.
        return this.effect.a.processImage((ByteBufferGlEffect.Image) obj, this.timestampUs);
    }
}
