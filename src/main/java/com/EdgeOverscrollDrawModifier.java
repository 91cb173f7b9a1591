/*
 * Draws scrollable content through an Android RenderNode so that platform EdgeEffect overscroll
 * effects can be recorded together with it on hardware-accelerated canvases. Each draw updates the
 * overscroll effect's size, reads its redraw signal, sizes the render node from which axes have
 * effects, records every edge effect rotated into place, and then records the content into the
 * same node with a translation. The node is then drawn onto the native canvas, shifted back by the
 * same amount. The render node is created lazily and reused across frames, and edge effects
 * missing from the shared OverscrollEffects holder are created and stored there on demand.
 */
package com;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.widget.EdgeEffect;

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect;
import androidx.compose.foundation.ClipScrollableContainerKt;
import androidx.compose.foundation.EdgeEffectCompat;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class EdgeOverscrollDrawModifier extends DelegatingNode implements DrawModifierNode {
    public final AndroidEdgeEffectOverscrollEffect overscrollEffect;
    public final OverscrollEffects edgeEffects;
    /**
     * Set on first use by getRenderNode and reused across frames; read it through getRenderNode,
     * which never returns null.
     */
    public RenderNode renderNode;

    public EdgeOverscrollDrawModifier(SuspendingPointerInputModifierNode suspendingPointerInputModifierNode, AndroidEdgeEffectOverscrollEffect androidEdgeEffectOverscrollEffect, OverscrollEffects overscrollEffects) {
        this.overscrollEffect = androidEdgeEffectOverscrollEffect;
        this.edgeEffects = overscrollEffects;
        b(suspendingPointerInputModifierNode);
    }

    public final RenderNode getRenderNode() {
        RenderNode renderNode = this.renderNode;
        if (renderNode == null) {
            renderNode = new RenderNode("AndroidEdgeEffectOverscrollEffect");
            this.renderNode = renderNode;
        }
        return renderNode;
    }

    @Override
    public final void draw(ContentDrawScope contentDrawScope) {
        long size = contentDrawScope.getSize_NH_jbRc();
        AndroidEdgeEffectOverscrollEffect androidEdgeEffectOverscrollEffect = this.overscrollEffect;
        // The size is pushed before any early return, so the effect tracks the bounds even for
        // empty or software-rendered draws.
        androidEdgeEffectOverscrollEffect.updateSize_uvyYCjk$foundation(size);
        Canvas nativeCanvas = AndroidCanvas_androidKt.getNativeCanvas(contentDrawScope.getDrawContext().getCanvas());
        // Reading the redraw signal's value inside draw registers a state read, so a later change
        // to that signal makes this node draw again.
        androidEdgeEffectOverscrollEffect.getRedrawSignal$foundation().getValue();
        if (Size.isEmpty_impl(contentDrawScope.getSize_NH_jbRc())) {
            contentDrawScope.drawContent();
            return;
        }
        // Stretch effects need a RenderNode, so on a software canvas every existing edge effect is
        // finished and the content is drawn plainly.
        if (!nativeCanvas.isHardwareAccelerated()) {
            // Without hardware acceleration no stretch can be drawn, so all effects are dropped.
            OverscrollEffects overscrollEffects = this.edgeEffects;
            EdgeEffect edgeEffect = overscrollEffects.verticalStartEffect;
            if (edgeEffect != null) {
                edgeEffect.finish();
            }
            EdgeEffect edgeEffect2 = overscrollEffects.verticalEndEffect;
            if (edgeEffect2 != null) {
                edgeEffect2.finish();
            }
            EdgeEffect edgeEffect3 = overscrollEffects.horizontalStartEffect;
            if (edgeEffect3 != null) {
                edgeEffect3.finish();
            }
            EdgeEffect edgeEffect4 = overscrollEffects.horizontalEndEffect;
            if (edgeEffect4 != null) {
                edgeEffect4.finish();
            }
            EdgeEffect edgeEffect5 = overscrollEffects.topEffect;
            if (edgeEffect5 != null) {
                edgeEffect5.finish();
            }
            EdgeEffect edgeEffect6 = overscrollEffects.bottomEffect;
            if (edgeEffect6 != null) {
                edgeEffect6.finish();
            }
            EdgeEffect edgeEffect7 = overscrollEffects.leftEffect;
            if (edgeEffect7 != null) {
                edgeEffect7.finish();
            }
            EdgeEffect edgeEffect8 = overscrollEffects.rightEffect;
            if (edgeEffect8 != null) {
                edgeEffect8.finish();
            }
            contentDrawScope.drawContent();
            return;
        }
        // The maximum supported elevation in pixels; it pads the render node on each side of an
        // axis without effects, and the content is shifted by the same amount.
        float elevationPx = contentDrawScope.toPx_0680j_4(ClipScrollableContainerKt.getMaxSupportedElevation());
        OverscrollEffects effects = this.edgeEffects;
        // An axis has effects when either direction's effect is active or the effect on the
        // opposite edge still holds pull distance.
        boolean hasVerticalEffects = OverscrollEffects.isEffectActive(effects.verticalStartEffect) || OverscrollEffects.hasDistance(effects.topEffect) || OverscrollEffects.isEffectActive(effects.verticalEndEffect) || OverscrollEffects.hasDistance(effects.bottomEffect);
        boolean hasHorizontalEffects = OverscrollEffects.isEffectActive(effects.horizontalStartEffect) || OverscrollEffects.hasDistance(effects.leftEffect) || OverscrollEffects.isEffectActive(effects.horizontalEndEffect) || OverscrollEffects.hasDistance(effects.rightEffect);
        // With effects on both axes the node matches the canvas; with only vertical effects, an
        // elevation of 30 px and a 1080x1920 canvas, the node is 1080 + 2*30 = 1140 wide and 1920
        // tall; with no effects the content is drawn directly and no node is recorded.
        if (hasVerticalEffects && hasHorizontalEffects) {
            getRenderNode().setPosition(0, 0, nativeCanvas.getWidth(), nativeCanvas.getHeight());
        } else if (hasVerticalEffects) {
            RenderNode renderNode = getRenderNode();
            int width = nativeCanvas.getWidth();
            renderNode.setPosition(0, 0, RoundingUtils.roundToInt(elevationPx) * 2 + width, nativeCanvas.getHeight());
        } else if (!hasHorizontalEffects) {
            contentDrawScope.drawContent();
            return;
        } else {
            RenderNode renderNode2 = getRenderNode();
            int width = nativeCanvas.getWidth();
            int height = nativeCanvas.getHeight();
            renderNode2.setPosition(0, 0, width, RoundingUtils.roundToInt(elevationPx) * 2 + height);
        }
        // Everything from here to endRecording is captured in the node, which is drawn onto
        // nativeCanvas only at the end.
        RecordingCanvas beginRecording = getRenderNode().beginRecording();
        // Each edge: the opposite-direction effect is drawn and released, then the active
        // effect is drawn and its pull distance is carried over to the opposite one.
        if (OverscrollEffects.hasDistance(effects.leftEffect)) {
            EdgeEffect leftEffect = effects.leftEffect;
            if (leftEffect == null) {
                leftEffect = effects.createEdgeEffect(Orientation.Horizontal);
                effects.leftEffect = leftEffect;
            }
            drawEdgeEffect(90.0f, leftEffect, beginRecording);
            // finish stops the effect right after this single draw, so it appears only on a frame
            // in which pull distance was handed to it.
            leftEffect.finish();
        }
        boolean needsInvalidate;
        if (OverscrollEffects.isEffectActive(effects.horizontalStartEffect)) {
            EdgeEffect effect = effects.getHorizontalStart();
            // needsInvalidate collects whether any active effect's draw returned true, which for
            // EdgeEffect means it needs more frames.
            needsInvalidate = drawEdgeEffect(270.0f, effect, beginRecording);
            if (OverscrollEffects.hasDistance(effects.horizontalStartEffect)) {
                // displacement packs two floats into one long, x in the high 32 bits and y in the
                // low 32; masking takes y here, while the shift used for the vertical edges takes
                // x.
                float displacementY = Float.intBitsToFloat((int) (androidEdgeEffectOverscrollEffect.displacement_F1C5BW0$foundation() & 0xffffffffL));
                EdgeEffectCompat edgeEffectCompat = EdgeEffectCompat.INSTANCE;
                EdgeEffect leftEffect = effects.leftEffect;
                if (leftEffect == null) {
                    leftEffect = effects.createEdgeEffect(Orientation.Horizontal);
                    effects.leftEffect = leftEffect;
                }
                // The pull is mirrored along the edge: with y = 0.25 the opposite effect is pulled
                // at 1 - 0.25 = 0.75.
                edgeEffectCompat.onPullDistanceCompat(leftEffect, edgeEffectCompat.getDistanceCompat(effect), 1 - displacementY);
            }
        } else {
            needsInvalidate = false;
        }
        if (OverscrollEffects.hasDistance(effects.topEffect)) {
            EdgeEffect topEffect = effects.topEffect;
            if (topEffect == null) {
                topEffect = effects.createEdgeEffect(Orientation.Vertical);
                effects.topEffect = topEffect;
            }
            drawEdgeEffect(180.0f, topEffect, beginRecording);
            topEffect.finish();
        }
        if (OverscrollEffects.isEffectActive(effects.verticalStartEffect)) {
            EdgeEffect effect = effects.getVerticalStart();
            // The draw call sits before the || so it runs for every active effect even when an
            // earlier one already asked for invalidation.
            needsInvalidate = drawEdgeEffect(0.0f, effect, beginRecording) || needsInvalidate;
            if (OverscrollEffects.hasDistance(effects.verticalStartEffect)) {
                float displacementX = Float.intBitsToFloat((int) (androidEdgeEffectOverscrollEffect.displacement_F1C5BW0$foundation() >> 32));
                EdgeEffectCompat edgeEffectCompat = EdgeEffectCompat.INSTANCE;
                EdgeEffect topEffect = effects.topEffect;
                if (topEffect == null) {
                    topEffect = effects.createEdgeEffect(Orientation.Vertical);
                    effects.topEffect = topEffect;
                }
                // The top edge uses displacementX unmirrored, while the bottom edge below uses 1 -
                // displacementX.
                edgeEffectCompat.onPullDistanceCompat(topEffect, edgeEffectCompat.getDistanceCompat(effect), displacementX);
            }
        }
        if (OverscrollEffects.hasDistance(effects.rightEffect)) {
            EdgeEffect rightEffect = effects.rightEffect;
            if (rightEffect == null) {
                rightEffect = effects.createEdgeEffect(Orientation.Horizontal);
                effects.rightEffect = rightEffect;
            }
            drawEdgeEffect(270.0f, rightEffect, beginRecording);
            rightEffect.finish();
        }
        if (OverscrollEffects.isEffectActive(effects.horizontalEndEffect)) {
            EdgeEffect effect = effects.getHorizontalEnd();
            needsInvalidate = drawEdgeEffect(90.0f, effect, beginRecording) || needsInvalidate;
            if (OverscrollEffects.hasDistance(effects.horizontalEndEffect)) {
                float displacementY = Float.intBitsToFloat((int) (androidEdgeEffectOverscrollEffect.displacement_F1C5BW0$foundation() & 0xffffffffL));
                EdgeEffectCompat edgeEffectCompat = EdgeEffectCompat.INSTANCE;
                EdgeEffect rightEffect = effects.rightEffect;
                if (rightEffect == null) {
                    rightEffect = effects.createEdgeEffect(Orientation.Horizontal);
                    effects.rightEffect = rightEffect;
                }
                edgeEffectCompat.onPullDistanceCompat(rightEffect, edgeEffectCompat.getDistanceCompat(effect), displacementY);
            }
        }
        if (OverscrollEffects.hasDistance(effects.bottomEffect)) {
            EdgeEffect bottomEffect = effects.bottomEffect;
            if (bottomEffect == null) {
                bottomEffect = effects.createEdgeEffect(Orientation.Vertical);
                effects.bottomEffect = bottomEffect;
            }
            drawEdgeEffect(0.0f, bottomEffect, beginRecording);
            bottomEffect.finish();
        }
        if (OverscrollEffects.isEffectActive(effects.verticalEndEffect)) {
            EdgeEffect effect = effects.getVerticalEnd();
            needsInvalidate = drawEdgeEffect(180.0f, effect, beginRecording) || needsInvalidate;
            if (OverscrollEffects.hasDistance(effects.verticalEndEffect)) {
                float displacementX = Float.intBitsToFloat((int) (androidEdgeEffectOverscrollEffect.displacement_F1C5BW0$foundation() >> 32));
                EdgeEffectCompat edgeEffectCompat = EdgeEffectCompat.INSTANCE;
                EdgeEffect bottomEffect = effects.bottomEffect;
                if (bottomEffect == null) {
                    bottomEffect = effects.createEdgeEffect(Orientation.Vertical);
                    effects.bottomEffect = bottomEffect;
                }
                edgeEffectCompat.onPullDistanceCompat(bottomEffect, edgeEffectCompat.getDistanceCompat(effect), 1 - displacementX);
            }
        }
        // Requests another frame while any active effect is still animating.
        if (needsInvalidate) {
            androidEdgeEffectOverscrollEffect.invalidateOverscroll$foundation();
        }
        // The content shifts only along padded axes; with only vertical effects offsetX is the
        // elevation and offsetY is 0, so the content stays inside the widened node.
        float offsetX = hasHorizontalEffects ? 0.0f : elevationPx;
        float offsetY = hasVerticalEffects ? 0.0f : elevationPx;
        LayoutDirection layoutDirection = contentDrawScope.getLayoutDirection();
        // A Compose Canvas over the recording canvas, so drawContent writes into the render node
        // rather than onto the screen.
        androidx.compose.ui.graphics.Canvas recordingCanvas = AndroidCanvas_androidKt.Canvas(beginRecording);
        long recordingSize = contentDrawScope.getSize_NH_jbRc();
        Density density = contentDrawScope.getDrawContext().getDensity();
        // The draw context's density, layout direction, canvas, size and graphics layer are saved
        // so the finally block can put them back even if drawContent throws.
        LayoutDirection previousLayoutDirection = contentDrawScope.getDrawContext().getLayoutDirection();
        androidx.compose.ui.graphics.Canvas previousCanvas = contentDrawScope.getDrawContext().getCanvas();
        long previousSize = contentDrawScope.getDrawContext().getSize_NH_jbRc();
        GraphicsLayer graphicsLayer = contentDrawScope.getDrawContext().getGraphicsLayer();
        DrawContext drawContext = contentDrawScope.getDrawContext();
        // The scope itself serves as the density while recording.
        drawContext.setDensity(contentDrawScope);
        drawContext.setLayoutDirection(layoutDirection);
        drawContext.setCanvas(recordingCanvas);
        drawContext.setSize_uvyYCjk(recordingSize);
        // No graphics layer is set while the content is being recorded into the node.
        drawContext.setGraphicsLayer(null);
        recordingCanvas.save();
        float restoreX;
        float restoreY;
        try {
            contentDrawScope.getDrawContext().getTransform().translate(offsetX, offsetY);
            try {
                contentDrawScope.drawContent();
            } catch (Throwable th) {
                // The translation is undone before rethrowing so the shared transform is left
                // balanced.
                contentDrawScope.getDrawContext().getTransform().translate(-offsetX, -offsetY);
                throw th;
            }
            DrawTransform transform = contentDrawScope.getDrawContext().getTransform();
            // The negated offsets are kept to shift the node back on the native canvas, so the
            // content lands at its original place and the padding extends into negative
            // coordinates.
            restoreX = -offsetX;
            restoreY = -offsetY;
            transform.translate(restoreX, restoreY);
        } finally {
            recordingCanvas.restore();
            DrawContext restoredContext = contentDrawScope.getDrawContext();
            restoredContext.setDensity(density);
            restoredContext.setLayoutDirection(previousLayoutDirection);
            restoredContext.setCanvas(previousCanvas);
            restoredContext.setSize_uvyYCjk(previousSize);
            restoredContext.setGraphicsLayer(graphicsLayer);
        }
        // Recording must be ended before the node can be drawn.
        getRenderNode().endRecording();
        // save and restoreToCount keep the translation confined to drawing this node.
        int save = nativeCanvas.save();
        nativeCanvas.translate(restoreX, restoreY);
        nativeCanvas.drawRenderNode(getRenderNode());
        nativeCanvas.restoreToCount(save);
    }

    /**
     * Draws an effect rotated by f degrees around the canvas origin and returns EdgeEffect.draw's
     * result; an angle of 0 skips the save, rotate and restore, and other angles restore the
     * canvas so rotations never build up between calls.
     */
    public static boolean drawEdgeEffect(float f, EdgeEffect edgeEffect, Canvas canvas) {
        if (f == 0.0f) {
            return edgeEffect.draw(canvas);
        }
        int save = canvas.save();
        canvas.rotate(f);
        boolean draw = edgeEffect.draw(canvas);
        canvas.restoreToCount(save);
        return draw;
    }
}
