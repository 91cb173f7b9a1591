/*
 * Holds a deferred call to TileOverlay, with the tile provider, overlay state, fade, transparency,
 * visibility, z-index and click callback captured at construction. Each invoke takes a Composer
 * and a boxed Integer, unboxes the Integer without using it, and repeats the same call.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.android.gms.maps.model.TileProvider;
import com.google.maps.android.compose.TileOverlayKt;
import com.google.maps.android.compose.TileOverlayState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TileOverlayComposable implements Function2
{
    public final TileProvider tileProvider;
    public final TileOverlayState state;
    public final boolean fadeIn;
    public final float transparency;
    public final boolean visible;
    public final float zIndex;
    public final Function1 onClick;
    /**
     * Stored flags. invoke sets bit 0 before calling updateChangedFlags, so a stored 6 is passed
     * in as 7.
     */
    public final int changed;
    public final int defaults;

    public TileOverlayComposable(final TileProvider tileProvider, final TileOverlayState tileOverlayState, final boolean fadeIn, final float transparency, final boolean visible, final float zIndex, final Function1 onClick, final int changed, final int defaults)
    {
        this.tileProvider = tileProvider;
        this.state = tileOverlayState;
        this.fadeIn = fadeIn;
        this.transparency = transparency;
        this.visible = visible;
        this.zIndex = zIndex;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg)
    {
        // A first argument that is not a Composer, or a second that is null or not an Integer,
        // throws before TileOverlay runs.
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // defaults goes through unchanged on every call.
        TileOverlayKt.TileOverlay(this.tileProvider, this.state, this.fadeIn, this.transparency, this.visible, this.zIndex, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaults);
        return Unit.INSTANCE;
    }
}
