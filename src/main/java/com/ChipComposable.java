/*
 * Re-invokes a Material 3 suggestion chip with arguments captured at construction, each time it is
 * called with a Composer and an Integer. Kind 0 calls SuggestionChip and every other kind calls
 * ElevatedSuggestionChip; apart from that, the two branches are identical. Before the call, the
 * first flag word gets bit 0 set and goes through RecomposeScopeImplKt.updateChangedFlags, while
 * the second word is passed unchanged. The result is always Unit.INSTANCE.
 */
package com;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipBorder;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipComposable implements Function2 {
    /**
     * Variant selector: 0 picks the flat chip, and any other value, negatives included, picks the
     * elevated one.
     */
    public final int kind;
    public final Function0 onClick;
    public final Function2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 icon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final ChipBorder border;
    public final MutableInteractionSource interactionSource;
    /**
     * Stored as given. invoke sets bit 0 on a local copy only, so every invoke starts from this
     * same value.
     */
    public final int changedFlags;
    /**
     * Second flag word, passed unchanged as the last argument of either chip call.
     */
    public final int changedFlags2;

    /**
     * The three trailing ints are, in order, the two flag words and then the kind. This differs
     * from the field order, so check call sites when editing.
     */
    public ChipComposable(Function0 function0, Function2 function2, Modifier modifier, boolean enabled, Function2 function22, Shape shape, ChipColors chipColors, ChipElevation chipElevation, ChipBorder chipBorder, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3) {
        this.kind = i3;
        this.onClick = function0;
        this.label = function2;
        this.modifier = modifier;
        this.enabled = enabled;
        this.icon = function22;
        this.shape = shape;
        this.colors = chipColors;
        this.elevation = chipElevation;
        this.border = chipBorder;
        this.interactionSource = mutableInteractionSource;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // Both arguments are cast. A first argument that is not a Composer, or a second
                // that is null or not an Integer, throws before any chip code runs. The Integer's
                // value is discarded.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                float chipDefault = ChipKt.a;
                // Example: changedFlags 4 becomes 5 and 5 stays 5, so the OR is harmless when bit
                // 0 is already set.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ChipKt.SuggestionChip(this.onClick, this.label, this.modifier, this.enabled, this.icon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, composer, updateChangedFlags, this.changedFlags2);
                return Unit.INSTANCE;
            }
            default: {
                // Reached for every kind except 0. It passes the same ten captured chip values as
                // the kind 0 branch, in the same order.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                float chipDefault = ChipKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ChipKt.ElevatedSuggestionChip(this.onClick, this.label, this.modifier, this.enabled, this.icon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, composer, updateChangedFlags, this.changedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
