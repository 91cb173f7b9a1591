/*
 * Extends RoundedBitmapDrawable in three ways: placement uses Gravity.apply, the outline follows
 * the rounded rectangle in this.h, and the mipmap setting is read from and written to the wrapped
 * bitmap.
 */
package com;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.Gravity;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

public final class MipMapRoundedBitmapDrawable extends RoundedBitmapDrawable {
    public MipMapRoundedBitmapDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    @Override // androidx.core.graphics.drawable.RoundedBitmapDrawable
    public final void a(int i, int i2, int i3, Rect rect, Rect rect2) {
        // Places a box of size i2 by i3 inside rect using gravity i and writes the result to
        // rect2. The layout direction 0 means left to right.
        Gravity.apply(i, i2, i3, rect, rect2, 0);
    }

    @Override // androidx.core.graphics.drawable.RoundedBitmapDrawable
    public final void getOutline(Outline outline) {
        b();
        // The outline takes the corner radius, so views clip and cast shadows with the same
        // rounding the drawable draws.
        outline.setRoundRect(this.h, getCornerRadius());
    }

    @Override // androidx.core.graphics.drawable.RoundedBitmapDrawable
    public final boolean hasMipMap() {
        // With no bitmap, hasMipMap reports false and setMipMap does nothing.
        Bitmap bitmap = this.a;
        return bitmap != null && bitmap.hasMipMap();
    }

    @Override // androidx.core.graphics.drawable.RoundedBitmapDrawable
    public final void setMipMap(boolean z) {
        Bitmap bitmap = this.a;
        if (bitmap != null) {
            bitmap.setHasMipMap(z);
            // invalidateSelf asks for a redraw so the new mipmap setting takes effect on screen.
            invalidateSelf();
        }
    }
}
