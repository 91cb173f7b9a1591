/*
 * A Media3 GL effect that feeds video frames into a frame extractor. Each time the effect pipeline
 * asks for a shader program, it builds a new one tied to the same extractor and passes along the
 * context and the useHdr flag.
 */
package com;

import android.content.Context;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.effect.GlEffect;
import androidx.media3.effect.GlShaderProgram;
import androidx.media3.inspector.FrameExtractorInternal;

public final class FrameExtractorGlEffect implements GlEffect {
    public final FrameExtractorInternal extractor;

    public FrameExtractorGlEffect(FrameExtractorInternal frameExtractorInternal) {
        this.extractor = frameExtractorInternal;
    }

    @Override // androidx.media3.effect.GlEffect
    public final GlShaderProgram toGlShaderProgram(Context context, boolean z) throws VideoFrameProcessingException {
        return new androidx.media3.inspector.a_2(context, z, this.extractor);
    }
}
