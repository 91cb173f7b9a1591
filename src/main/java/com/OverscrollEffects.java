/*
 * Creates and caches Android EdgeEffect objects, all tinted with one color and sized from a packed
 * Compose IntSize. Each of the four getters builds its effect through createEdgeEffect on first
 * call and returns the same instance afterwards. The size field must be set before an effect is
 * first created for that effect to get dimensions, because createEdgeEffect reads it only at
 * creation time. The two static helpers treat a null effect as inactive and as having no distance.
 */
package com;

import android.content.Context;
import android.widget.EdgeEffect;

import androidx.compose.foundation.EdgeEffectCompat;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.IntSize;

public final class OverscrollEffects {
    public final int color;
    public final Context context;
    public EdgeEffect horizontalEndEffect;
    public EdgeEffect horizontalStartEffect;
    /**
     * Packed IntSize with width in the upper 32 bits and height in the lower 32; it stays zero
     * until a caller assigns it.
     */
    public long size;
    public EdgeEffect verticalEndEffect;
    public EdgeEffect verticalStartEffect;
    public EdgeEffect secondaryVerticalStartEffect;
    public EdgeEffect secondaryVerticalEndEffect;
    public EdgeEffect secondaryHorizontalStartEffect;
    public EdgeEffect secondaryHorizontalEndEffect;

    public OverscrollEffects(Context context, int color) {
        this.context = context;
        this.color = color;
        this.size = IntSize.Companion.getZero_YbymL2g();
    }

    public static boolean isEffectActive(EdgeEffect edgeEffect) {
        if (edgeEffect == null) {
            return false;
        }
        return !edgeEffect.isFinished();
    }

    /**
     * Checks the displacement reported through EdgeEffectCompat rather than the finished state, so
     * its answer can differ from isEffectActive.
     */
    public static boolean hasDistance(EdgeEffect edgeEffect) {
        if (edgeEffect == null) {
            return false;
        }
        return EdgeEffectCompat.INSTANCE.getDistanceCompat(edgeEffect) != 0.0f;
    }

    /**
     * Because the cached instance is reused, an effect created while size was zero keeps no size
     * even after size is later set.
     */
    public final EdgeEffect getHorizontalStart() {
        EdgeEffect edgeEffect = this.horizontalStartEffect;
        if (edgeEffect == null) {
            edgeEffect = createEdgeEffect(Orientation.Horizontal);
            this.horizontalStartEffect = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getHorizontalEnd() {
        EdgeEffect edgeEffect = this.horizontalEndEffect;
        if (edgeEffect == null) {
            edgeEffect = createEdgeEffect(Orientation.Horizontal);
            this.horizontalEndEffect = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getVerticalStart() {
        EdgeEffect edgeEffect = this.verticalStartEffect;
        if (edgeEffect == null) {
            edgeEffect = createEdgeEffect(Orientation.Vertical);
            this.verticalStartEffect = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getVerticalEnd() {
        EdgeEffect edgeEffect = this.verticalEndEffect;
        if (edgeEffect == null) {
            edgeEffect = createEdgeEffect(Orientation.Vertical);
            this.verticalEndEffect = edgeEffect;
        }
        return edgeEffect;
    }

    /**
     * Example: a size of 1080 wide and 2400 high gives setSize(1080, 2400) for a vertical effect
     * and setSize(2400, 1080) for a horizontal one.
     */
    public final EdgeEffect createEdgeEffect(Orientation orientation) {
        EdgeEffect edgeEffect = EdgeEffectCompat.INSTANCE.create(this.context);
        edgeEffect.setColor(this.color);

        // If the size has been set, set the size of the effect.
        if (!IntSize.equals_impl0(this.size, IntSize.Companion.getZero_YbymL2g())) {
            if (orientation == Orientation.Vertical) {
                // The arithmetic shift takes the upper half as width, and the mask keeps only the
                // lower 32 bits as height.
                int width = (int)(this.size >> 32);
                int height = (int)(this.size & 0xFFFFFFFFL);
                edgeEffect.setSize(width, height);
            } else {
                // Width and height are swapped for horizontal surfaces.
                int height = (int)(this.size & 0xFFFFFFFFL);
                int width = (int)(this.size >> 32);
                edgeEffect.setSize(height, width);
            }
        }
        return edgeEffect;
    }
}
