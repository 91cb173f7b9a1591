/*
 * Shares drawing state for fixed-size drawables. Each new drawable wraps a fresh drawable from the
 * delegate state together with this state, which carries the fixed width and height.
 */
package com;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.FixedSizeDrawable;

public final class FixedSizeState extends Drawable.ConstantState {
    public final Drawable.ConstantState delegate;
    /**
     * Fixed at construction and handed on, with this state, to every FixedSizeDrawable it creates.
     */
    public final int width,  height;

    public FixedSizeState(Drawable.ConstantState delegate, int width, int height) {
        this.delegate = delegate;
        this.width = width;
        this.height = height;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        // Reports zero whatever the delegate reports, so this state declares no configuration
        // changes.
        return 0;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        return new FixedSizeDrawable(this, this.delegate.newDrawable());
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        return new FixedSizeDrawable(this, this.delegate.newDrawable(resources));
    }
}
