/*
 * Holds the arguments of one app bar call and replays that call whenever it is invoked with a
 * Composer. The kind field is fixed by whichever constructor runs. Kind 0 calls the Material3
 * BottomAppBar and any other value calls the Material TopAppBar. Both paths pass the stored
 * modifier, colors, elevation, padding, insets and content unchanged, and build the changed flags
 * the same way.
 */
package com;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarContent2 implements Function2<Composer, Integer, Unit> {
    /**
     * Set only by the constructors: 0 for the bottom bar, 1 for the top bar. invoke treats any
     * value other than 0 as the top bar.
     */
    public final int kind;
    public final float elevation;
    public final Function3 content;
    /**
     * Changed flags of the recorded call. Each invoke sets bit 0 on them and passes the result
     * through updateChangedFlags.
     */
    public final int changed;
    /**
     * Default-argument mask of the recorded call, forwarded unchanged on every invoke.
     */
    public final int defaults;
    public final long containerColor;
    public final long contentColor;
    public final PaddingValues contentPadding;
    public final Modifier modifier;
    public final WindowInsets windowInsets;

    // Material TopAppBar content.
    public AppBarContent2(WindowInsets windowInsets, Modifier modifier, long j, long j2, float f, PaddingValues paddingValues, Function3 function3, int i, int i2) {
        this.kind = 1;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.containerColor = j;
        this.contentColor = j2;
        this.elevation = f;
        this.contentPadding = paddingValues;
        this.content = function3;
        this.changed = i;
        this.defaults = i2;
    }

    // Material3 BottomAppBar content.
    public AppBarContent2(Modifier modifier, long j, long j2, float f, PaddingValues paddingValues, WindowInsets windowInsets, Function3 function3, int i, int i2) {
        this.kind = 0;
        this.modifier = modifier;
        this.containerColor = j;
        this.contentColor = j2;
        this.elevation = f;
        this.contentPadding = paddingValues;
        this.windowInsets = windowInsets;
        this.content = function3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The int argument is not read; the flags passed on come only from the stored changed value.
     */
    public final void invoke(Composer composer, int i) {
        switch (this.kind) {
            case 0: {
                float bottomAppBarElevation = AppBarKt.a;
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppBarKt.BottomAppBar_1oL4kX8(this.modifier, this.containerColor, this.contentColor, this.elevation, this.contentPadding, this.windowInsets, this.content, composer, iUpdateChangedFlags, this.defaults);
                return;
            }
            default: {
                float topAppBarElevation = androidx.compose.material.AppBarKt.a;
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.compose.material.AppBarKt.TopAppBar_afqeVBk(this.windowInsets, this.modifier, this.containerColor, this.contentColor, this.elevation, this.contentPadding, this.content, composer, iUpdateChangedFlags, this.defaults);
                return;
            }
        }
    }
}
