/*
 * Glide resource around a Drawable that reports the drawable's runtime class, estimates its byte
 * size from its intrinsic dimensions and does nothing on recycle.
 */
package com;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.DrawableResource;

public final class DrawableResourceWrapper extends DrawableResource {
    public DrawableResourceWrapper(Drawable drawable) {
        super(drawable);
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final Class getResourceClass() {
        return this.drawable.getClass();
    }

    @Override // com.bumptech.glide.load.resource.drawable.DrawableResource, com.bumptech.glide.load.engine.Resource
    public final int getSize() {
        Drawable drawable = this.drawable;
        // Four bytes per intrinsic pixel, floored at 1. For example, 10 by 20 gives 800, while a
        // drawable reporting -1 for one dimension gives a negative product and so 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override // com.bumptech.glide.load.resource.drawable.DrawableResource, com.bumptech.glide.load.engine.Resource
    public final void recycle() {
    }
}
