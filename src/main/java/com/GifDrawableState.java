/*
 * Acts as the shared constant state for GIF drawables. It holds the frame state, and every
 * newDrawable call builds a fresh GifDrawable from this object, so all drawables made this way
 * share it.
 */
package com;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class GifDrawableState extends Drawable.ConstantState {
    public final GifFrameState source;

    public GifDrawableState(GifFrameState gifFrameState) {
        this.source = gifFrameState;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        // Reports that no configuration changes affect the drawable.
        return 0;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        return new GifDrawable(this);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        // The Resources argument is ignored, so both overloads build the same kind of drawable.
        return new GifDrawable(this);
    }
}
