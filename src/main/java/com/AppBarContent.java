/*
 * Holds the arguments of one top app bar call so the same call can be made again later with a
 * Composer. invoke receives the Composer and an integer that is unboxed but not used. It replays
 * the stored title, modifier, navigation icon, actions, insets, colors and scroll behavior into
 * one Material3 app bar chosen by variant. Variant 0 gives the center-aligned bar, 1 the large bar
 * and 2 the plain bar. Any other value, including negatives, gives the medium bar. The stored
 * flags, not the passed integer, decide what reaches the app bar.
 */
package com;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarContent implements Function2 {
    /**
     * Selects the app bar. Every value other than 0, 1 and 2 falls to the medium bar.
     */
    public final int variant;
    public final Function2 title;
    public final androidx.compose.ui.Modifier modifier;
    public final Function2 navigationIcon;
    public final Function3 actions;
    public final androidx.compose.foundation.layout.WindowInsets windowInsets;
    public final TopAppBarColors colors;
    public final androidx.compose.material3.TopAppBarScrollBehavior scrollBehavior;
    /**
     * changedFlags goes through updateChangedFlags after an OR with 1 on each call, while
     * extraChangedFlags is passed exactly as stored.
     */
    public final int changedFlags;
    public final int extraChangedFlags;

    public AppBarContent(Function2 title, androidx.compose.ui.Modifier modifier, Function2 navigationIcon, Function3 actions, androidx.compose.foundation.layout.WindowInsets insets, TopAppBarColors colors, androidx.compose.material3.TopAppBarScrollBehavior behavior, int changedFlags, int extraChangedFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.modifier = modifier;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.windowInsets = insets;
        this.colors = colors;
        this.scrollBehavior = behavior;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        int changedFlags = this.changedFlags;
        switch (variant) {
            case 0:
                // The second argument is unboxed only; a non-Integer value would fail the cast
                // even though its value is ignored.
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Example: a stored changedFlags of 6 becomes 6 | 1 = 7 before updateChangedFlags,
                // while a value such as 7 that already has bit 0 set is unchanged by the OR.
                androidx.compose.material3.AppBarKt.CenterAlignedTopAppBar(this.title, this.modifier, this.navigationIcon, this.actions, this.windowInsets, this.colors, this.scrollBehavior, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.extraChangedFlags);

                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) first;
                ((Integer) second).intValue();
                androidx.compose.material3.AppBarKt.LargeTopAppBar(this.title, this.modifier, this.navigationIcon, this.actions, this.windowInsets, this.colors, this.scrollBehavior, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.extraChangedFlags);

                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) first;
                ((Integer) second).intValue();
                androidx.compose.material3.AppBarKt.TopAppBar(this.title, this.modifier, this.navigationIcon, this.actions, this.windowInsets, this.colors, this.scrollBehavior, composer3, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.extraChangedFlags);

                return Unit.INSTANCE;
            // The default branch catches any variant outside 0 to 2 and uses the medium app bar
            // with the same arguments as the other branches.
            default:
                Composer composer4 = (Composer) first;
                ((Integer) second).intValue();
                androidx.compose.material3.AppBarKt.MediumTopAppBar(this.title, this.modifier, this.navigationIcon, this.actions, this.windowInsets, this.colors, this.scrollBehavior, composer4, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.extraChangedFlags);

                return Unit.INSTANCE;
        }
    }
}
