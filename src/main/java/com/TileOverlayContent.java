/*
 * Captures the arguments of one maps-compose TileOverlay call and replays that call when Compose
 * invokes it with a Composer and an int. The int is unboxed and discarded. Instead, the stored
 * change bits, with bit 0 set, go through updateChangedFlags, and the stored default bits are
 * passed unchanged.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.android.gms.maps.model.TileProvider;
import com.google.maps.android.compose.TileOverlayKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TileOverlayContent implements Function2 {
    public final TileProvider tileProvider;
    public final boolean visible;
    public final float zIndex;
    public final boolean fadeIn;
    public final float transparency;
    public final Function1 tileUpdateCallback;
    public final int changedFlags;
    public final int defaultsFlags;

    public TileOverlayContent(TileProvider tileProvider,
                              boolean visible,
                              float zIndex,
                              boolean fadeIn,
                              float transparency,
                              Function1 tileUpdateCallback,
                              int changedFlags,
                              int defaultsFlags) {
        this.tileProvider = tileProvider;
        this.visible = visible;
        this.zIndex = zIndex;
        this.fadeIn = fadeIn;
        this.transparency = transparency;
        this.tileUpdateCallback = tileUpdateCallback;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();

        // For example, stored bits 4 become 5 before updateChangedFlags.
        int mergedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);

        // The argument order differs from the field order: fadeIn, transparency, visible, then
        // zIndex. Keep the two booleans and the two floats in these positions when editing.
        TileOverlayKt.TileOverlay(
                tileProvider,
                fadeIn,
                transparency,
                visible,
                zIndex,
                tileUpdateCallback,
                composer,
                mergedFlags,
                defaultsFlags);

        return Unit.INSTANCE;
    }
}
