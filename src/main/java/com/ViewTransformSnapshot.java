package com;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Copy of a view's eight transform values taken at construction. Later changes to the view do not
 * affect it.
 */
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
        // This value is read through ViewCompat, so the call works on API levels without
        // View.getTranslationZ.
        this.translationZ = ViewCompat.getTranslationZ(view);
        this.scaleX = view.getScaleX();
        this.scaleY = view.getScaleY();
        this.rotationX = view.getRotationX();
        this.rotationY = view.getRotationY();
        this.rotation = view.getRotation();
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (!(obj instanceof ViewTransformSnapshot)) {
            return false;
        }
        ViewTransformSnapshot viewTransformSnapshot = (ViewTransformSnapshot) obj;
        // Fields are compared with ==, so 0.0f equals -0.0f, and a snapshot holding NaN is not
        // equal even to itself.
        if (this.translationX == viewTransformSnapshot.translationX && this.translationY == viewTransformSnapshot.translationY && this.translationZ == viewTransformSnapshot.translationZ && this.scaleX == viewTransformSnapshot.scaleX && this.scaleY == viewTransformSnapshot.scaleY && this.rotationX == viewTransformSnapshot.rotationX && this.rotationY == viewTransformSnapshot.rotationY && this.rotation == viewTransformSnapshot.rotation) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Zero maps to 0 explicitly so that -0.0f and 0.0f hash alike, matching equals.
        // floatToIntBits(-0.0f) is 0x80000000, not 0.
        int i = this.translationX != 0.0f ? Float.floatToIntBits(this.translationX) : 0;
        int i2 = this.translationY != 0.0f ? Float.floatToIntBits(this.translationY) : 0;
        int i3 = this.translationZ != 0.0f ? Float.floatToIntBits(this.translationZ) : 0;
        int i4 = this.scaleX != 0.0f ? Float.floatToIntBits(this.scaleX) : 0;
        int i5 = this.scaleY != 0.0f ? Float.floatToIntBits(this.scaleY) : 0;
        int i6 = this.rotationX != 0.0f ? Float.floatToIntBits(this.rotationX) : 0;
        int i7 = this.rotationY != 0.0f ? Float.floatToIntBits(this.rotationY) : 0;
        int i8 = this.rotation != 0.0f ? Float.floatToIntBits(this.rotation) : 0;
        // Fields are combined with multiplier 31 in declaration order.
        return ((((((i * 31 + i2) * 31 + i3) * 31 + i4) * 31 + i5) * 31 + i6) * 31 + i7) * 31 + i8;
    }
}
