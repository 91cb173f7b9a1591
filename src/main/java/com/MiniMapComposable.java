/*
 * Stores every argument of one MiniMap call and replays that call when invoked with a Composer.
 * The map can then be drawn again from the same label, modifier, position, highlight, zoom and pin
 * style.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.google.android.gms.maps.model.LatLng;
import com.ralnotra.compose.feature.restaurant.MapPinStyle;
import com.ralnotra.compose.ui.components.MiniMapKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MiniMapComposable implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final LatLng location;
    public final boolean isHighlighted;
    public final float zoom;
    public final MapPinStyle pinStyle;
    public final int changedFlags;
    public final int defaultsFlags;

    public MiniMapComposable(String label, Modifier modifier, LatLng location, boolean isHighlighted, float zoom, MapPinStyle pinStyle, int changedFlags, int defaultsFlags) {
        this.label = label;
        this.modifier = modifier;
        this.location = location;
        this.isHighlighted = isHighlighted;
        this.zoom = zoom;
        this.pinStyle = pinStyle;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // Bit 0 is set before updateChangedFlags, so a captured value of 6, for example, becomes 7
        // on every replay, while defaultsFlags is passed through untouched.
        int flags = this.changedFlags | 1;
        MiniMapKt.MiniMap(this.label, this.modifier, this.location, this.isHighlighted, this.zoom, this.pinStyle, composer, RecomposeScopeImplKt.updateChangedFlags(flags), this.defaultsFlags);
        return Unit.INSTANCE;
    }
}
