/*
 * Captures the arguments of a button call so Compose can run it again later as a Function2 that
 * takes a Composer and an int. The constructor used fixes the variant. Variant 0 renders
 * MapSearchButton, and any other value renders RefreshButton. Both branches pass the same stored
 * title, modifier, description, enabled flag and click callback, each in the order its target
 * expects.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.components.RefreshButtonKt;
import com.ralnotra.compose.ui.figmacomponents.MapSearchButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposable implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final String contentDescription;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;
    public final int variant;
    
    public ButtonComposable(final boolean enabled, final String title, final Function0 onClick, final String contentDescription, final Modifier modifier, final int changedFlags, final int defaultFlags) {
        // This constructor's parameters follow RefreshButton's order, starting with enabled, and
        // it sets variant 1 so invoke takes the default branch.
        this.variant = 1;
        this.enabled = enabled;
        this.title = title;
        this.onClick = onClick;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
    
    public ButtonComposable(final String title, final Modifier modifier, final String contentDescription, final boolean enabled, final Function0 onClick, final int changedFlags, final int defaultFlags) {
        // Parameters follow MapSearchButton's order, and variant 0 selects the first branch of
        // invoke.
        this.variant = 0;
        this.title = title;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            case 0: {
                // The second argument is cast to Integer and then dropped, so only the stored
                // flags reach the button; passing a non-Integer throws ClassCastException.
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                // ORing 0x1 sets the lowest bit of the stored changed flags before
                // updateChangedFlags adjusts them for the restarted call. The default flags pass
                // through unchanged.
                MapSearchButtonKt.MapSearchButton(this.title, this.modifier, this.contentDescription, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                RefreshButtonKt.RefreshButton(this.enabled, this.title, this.onClick, this.contentDescription, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
