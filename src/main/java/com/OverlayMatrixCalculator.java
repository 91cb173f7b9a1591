/*
 * Builds a 4x4 OpenGL transform that places an overlay of a given size on a background frame,
 * using the anchors, scale and rotation from OverlaySettings. sourceSize must be set before
 * computeMatrix is called. The returned array is resultMatrix itself, so each call overwrites the
 * previous result.
 */
package com;

import android.opengl.Matrix;
import android.util.Pair;

import androidx.media3.common.OverlaySettings;
import androidx.media3.common.util.GlUtil;
import androidx.media3.common.util.Size;

import com.google.common.base.Preconditions;

public class OverlayMatrixCalculator {
    public final float[] frameScaleMatrix = GlUtil.create4x4IdentityMatrix();
    public final float[] backgroundAnchorMatrix = GlUtil.create4x4IdentityMatrix();
    public final float[] overlayAnchorMatrix = GlUtil.create4x4IdentityMatrix();
    public final float[] rotationMatrix = GlUtil.create4x4IdentityMatrix();
    public final float[] overlayScaleMatrix = GlUtil.create4x4IdentityMatrix();
    public final float[] inverseScaleMatrix = GlUtil.create4x4IdentityMatrix();
    public final float[] aspectMatrix = GlUtil.create4x4IdentityMatrix();
    public final float[] inverseAspectMatrix = GlUtil.create4x4IdentityMatrix();
    public Size sourceSize;
    public final float[] resultMatrix = GlUtil.create4x4IdentityMatrix();

    public float[] computeMatrix(Size overlaySize, OverlaySettings settings) {
        // Reset first because translateM, scaleM and rotateM multiply onto the existing contents
        // rather than replacing them.
        GlUtil.setToIdentity(frameScaleMatrix);
        GlUtil.setToIdentity(backgroundAnchorMatrix);
        GlUtil.setToIdentity(overlayAnchorMatrix);
        GlUtil.setToIdentity(overlayScaleMatrix);
        GlUtil.setToIdentity(inverseScaleMatrix);
        GlUtil.setToIdentity(rotationMatrix);
        GlUtil.setToIdentity(aspectMatrix);
        GlUtil.setToIdentity(inverseAspectMatrix);
        GlUtil.setToIdentity(resultMatrix);

        Pair<Float, Float> frameAnchorTransformation = settings.getBackgroundFrameAnchor();
        float frameAnchorX = frameAnchorTransformation.first;
        float frameAnchorY = frameAnchorTransformation.second;
        Matrix.translateM(backgroundAnchorMatrix, 0, frameAnchorX, frameAnchorY, 0f);

        // Throws NullPointerException when sourceSize has not been set.
        Preconditions.checkNotNull(sourceSize);
        float relativeScaleWidth = (float)overlaySize.getWidth() / (float)sourceSize.getWidth();
        // Overlay size relative to the source; e.g. a 200x100 overlay on a 400x400 source gives
        // 0.5 and 0.25.
        float relativeScaleHeight = (float)overlaySize.getHeight() / (float)sourceSize.getHeight();
        
        Matrix.scaleM(frameScaleMatrix, 0, relativeScaleWidth, relativeScaleHeight, 1f);
        
        Pair<Float, Float> scale = settings.getScale();
        Matrix.scaleM(overlayScaleMatrix, 0, scale.first, scale.second, 1f);
        // Both scale components must be non-zero for this inverse to exist.
        Matrix.invertM(inverseScaleMatrix, 0, overlayScaleMatrix, 0);

        Pair<Float, Float> overlayFrameAnchorTransformation = settings.getOverlayFrameAnchor();
        // Negated so the overlay is shifted by minus its own anchor; an anchor of (1, 1) becomes a
        // translation of (-1, -1).
        float overlayFrameAnchorX = overlayFrameAnchorTransformation.first * -1f;
        float overlayFrameAnchorY = overlayFrameAnchorTransformation.second * -1f;
        Matrix.translateM(overlayAnchorMatrix, 0, overlayFrameAnchorX, overlayFrameAnchorY, 0f);
        float degrees = (settings.getRotationDegrees());
        Matrix.rotateM(rotationMatrix, 0, degrees, 0f, 0f, 1f);


        // Height over width, e.g. 100 / 200 = 0.5, so the inverse scales x by 2.
        float aspectRatio = (float)overlaySize.getHeight() / (float)overlaySize.getWidth();
        Matrix.scaleM(aspectMatrix, 0, aspectRatio, 1, 1);
        Matrix.invertM(inverseAspectMatrix, 0, aspectMatrix, 0);
        
        // Each product multiplies on the right, so the last matrix acts on a vertex first: overlay
        // scale, then rotation wrapped between the inverse aspect and aspect scales, then inverse
        // scale, overlay anchor, scale, frame scale and background anchor. The wrapping scales x
        // by width over height before rotating, so both axes share units and the overlay is not
        // skewed.
        Matrix.multiplyMM(resultMatrix, 0, resultMatrix, 0, backgroundAnchorMatrix, 0);
        Matrix.multiplyMM(resultMatrix, 0, resultMatrix, 0, frameScaleMatrix, 0);
        Matrix.multiplyMM(resultMatrix, 0, resultMatrix, 0, overlayScaleMatrix, 0);
        Matrix.multiplyMM(resultMatrix, 0, resultMatrix, 0, overlayAnchorMatrix, 0);
        Matrix.multiplyMM(resultMatrix, 0, resultMatrix, 0, inverseScaleMatrix, 0);
        Matrix.multiplyMM(resultMatrix, 0, resultMatrix, 0, aspectMatrix, 0);
        Matrix.multiplyMM(resultMatrix, 0, resultMatrix, 0, rotationMatrix, 0);
        Matrix.multiplyMM(resultMatrix, 0, resultMatrix, 0, inverseAspectMatrix, 0);
        Matrix.multiplyMM(resultMatrix, 0, resultMatrix, 0, overlayScaleMatrix, 0);

        return resultMatrix;
    }
}
