/*
 * Captures a View's translation, scale and rotation values at construction, with value equality,
 * so two snapshots show whether the transform changed. Later changes to the view do not affect a
 * snapshot already taken.
 */
package com;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewTransformSnapshot {
    public final float translationX;
    public final float translationY;
    public final float translationZ;
    public final float scaleX;
    public final float scaleY;
    public final float rotationX;
    public final float rotationY;
    public final float rotation;

    public ViewTransformSnapshot(View view) {
        this.translationX = view.getTranslationX();
        this.translationY = view.getTranslationY();
        // Translation Z is read through ViewCompat rather than from the View directly.
        this.translationZ = ViewCompat.getTranslationZ(view);
        this.scaleX = view.getScaleX();
        this.scaleY = view.getScaleY();
        this.rotationX = view.getRotationX();
        this.rotationY = view.getRotationY();
        this.rotation = view.getRotation();
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (!(obj instanceof ViewTransformSnapshot)) {
            return false;
        }
        ViewTransformSnapshot other = (ViewTransformSnapshot) obj;
        // Floats are compared with ==, so 0.0f equals -0.0f, and a NaN in any field makes a
        // snapshot unequal even to itself.
        if (this.translationX == other.translationX && this.translationY == other.translationY && this.translationZ == other.translationZ && this.scaleX == other.scaleX && this.scaleY == other.scaleY && this.rotationX == other.rotationX && this.rotationY == other.rotationY && this.rotation == other.rotation) {
            equal = true;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Zero maps to 0 so that -0.0f, which equals 0.0f under ==, also hashes the same, keeping
        // hashCode consistent with equals.
        int translationXBits = this.translationX != 0.0f ? Float.floatToIntBits(this.translationX) : 0;
        int translationYBits = this.translationY != 0.0f ? Float.floatToIntBits(this.translationY) : 0;
        int translationZBits = this.translationZ != 0.0f ? Float.floatToIntBits(this.translationZ) : 0;
        int scaleXBits = this.scaleX != 0.0f ? Float.floatToIntBits(this.scaleX) : 0;
        int scaleYBits = this.scaleY != 0.0f ? Float.floatToIntBits(this.scaleY) : 0;
        int rotationXBits = this.rotationX != 0.0f ? Float.floatToIntBits(this.rotationX) : 0;
        int rotationYBits = this.rotationY != 0.0f ? Float.floatToIntBits(this.rotationY) : 0;
        int rotationBits = this.rotation != 0.0f ? Float.floatToIntBits(this.rotation) : 0;
        // Folds the eight fields in declaration order with multiplier 31; for example, a snapshot
        // with every field zero hashes to 0.
        return ((((((translationXBits * 31 + translationYBits) * 31 + translationZBits) * 31 + scaleXBits) * 31 + scaleYBits) * 31 + rotationXBits) * 31 + rotationYBits) * 31 + rotationBits;
    }
}
