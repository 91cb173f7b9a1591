/*
 * Replays an icon toggle button composable on recomposition. invoke casts its arguments to a
 * Composer and an Integer, recomputes the changed mask and calls one of three IconButtonKt buttons
 * with the captured checked state, callback, modifier, enabled flag, shape, colors, interaction
 * source and content. Kind 0 calls FilledIconToggleButton, kind 1 calls
 * FilledTonalIconToggleButton, and every other kind calls IconToggleButton.
 */
package com;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconToggleButtonLambda implements Function2 {
    /**
     * Set from an argument by the first constructor or fixed at 2 by the second; only 0 and 1 have
     * their own branch.
     */
    public final int kind;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconToggleButtonColors colors;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final Function2 content;
    public final int changedFlags;
    public final int defaultFlags;


    /**
     * This parameter order puts shape before colors and interactionSource, matching the argument
     * order of the two filled buttons; the caller supplies kind.
     */
    public IconToggleButtonLambda(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Shape shape, IconToggleButtonColors colors, MutableInteractionSource interactionSource, Function2 content, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * This parameter order puts shape after colors and interactionSource, matching
     * IconToggleButton's argument order. Kind is fixed at 2, so an instance built here always
     * takes the default branch.
     */
    public IconToggleButtonLambda(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, IconToggleButtonColors colors, MutableInteractionSource interactionSource, Shape shape, Function2 content, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // The casts require a Composer and an Integer; a wrong type throws
                // ClassCastException before anything is drawn.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing 1 into the captured mask forces the button to recompose instead of
                // skipping; for example, a mask of 0 becomes 1 before updateChangedFlags adjusts
                // it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // defaultFlags passes through unchanged, so arguments that used defaults in the
                // first call keep using them.
                IconButtonKt.FilledIconToggleButton(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shape, this.colors, this.interactionSource, this.content, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconButtonKt.FilledTonalIconToggleButton(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shape, this.colors, this.interactionSource, this.content, composer2, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Argument order differs from the filled branches here: colors and
                // interactionSource come before shape.
                IconButtonKt.IconToggleButton(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, composer3, updateChangedFlags3, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
