/*
 * Listener that forwards each rendered texture from one input into the graph's compositor, tagged
 * with this listener's input id. It first logs a debug trace event, then queues the texture with
 * the graph's color info and the frame's presentation time. The syncObject argument is not passed
 * on.
 */
package com;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.GlTextureInfo;
import androidx.media3.effect.DebugTraceUtil;
import androidx.media3.effect.GlTextureProducer;
import androidx.media3.effect.MultipleInputVideoGraph;
import androidx.media3.effect.VideoCompositor;

import com.google.common.base.Preconditions;

public final class TextureRenderedListener implements GlTextureProducer.Listener {
    public final MultipleInputVideoGraph graph;
    public final int inputId;

    public TextureRenderedListener(MultipleInputVideoGraph multipleInputVideoGraph, int inputId) {
        this.graph = multipleInputVideoGraph;
        this.inputId = inputId;
    }

    @Override
    public final void onTextureRendered(GlTextureProducer glTextureProducer, GlTextureInfo glTextureInfo, long presentationTimeUs, long syncObject) {
        DebugTraceUtil.logEvent("VideoFrameProcessor", "OutputTextureRendered", presentationTimeUs);
        MultipleInputVideoGraph multipleInputVideoGraph = this.graph;
        // checkNotNull throws NullPointerException if the graph's p is null when a texture
        // arrives.
        VideoCompositor compositor = Preconditions.checkNotNull(multipleInputVideoGraph.p);
        int i = this.inputId;
        // The color info is read from the graph on every frame, not captured at construction.
        ColorInfo colorInfo = multipleInputVideoGraph.b;
        compositor.queueInputTexture(i, glTextureProducer, glTextureInfo, colorInfo, presentationTimeUs);
    }
}
