/*
 * Captures every argument of one Compose call so it can be replayed later as a (Composer, Int)
 * lambda. The call is either a material FilterChip or a material3 SegmentedButton in a
 * multi-choice or single-choice row. Each of the three constructors fixes the variant, and several
 * Object fields hold different types depending on that variant. invoke casts those fields back to
 * the types its variant needs and repeats the call with the captured change and default bitmasks.
 */
package com;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ChipKt;
import androidx.compose.material.SelectableChipColors;
import androidx.compose.material3.MultiChoiceSegmentedButtonRowScope;
import androidx.compose.material3.SegmentedButtonColors;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SegmentedComposableContent implements Function2 {
    // 0 = filter chip, 1 = multi-choice segmented button, 2 = single-choice segmented button
    public final int variant;
    /**
     * Holds the onClick Function0 in variants 0 and 2, but the MultiChoiceSegmentedButtonRowScope
     * in variant 1.
     */
    public final Object scopeOrOnClick;
    public final boolean selected;
    /**
     * Holds SelectableChipColors in variant 0, the Function1 callback in variant 1 and the
     * SingleChoiceSegmentedButtonRowScope in variant 2.
     */
    public final Object callbackScopeOrColors;
    public final Shape shape;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Holds the third Function2, passed after icon and label, in variant 0, and
     * SegmentedButtonColors in variants 1 and 2.
     */
    public final Object colorsOrIcon;
    public final BorderStroke border;
    /**
     * Holds the Function3 passed last before the Composer in variant 0, and PaddingValues in
     * variants 1 and 2.
     */
    public final Object paddingOrContent;
    public final MutableInteractionSource interactionSource;
    /**
     * icon and label are the first two Function2 arguments in every variant and are passed on in
     * that order.
     */
    public final Function2 icon;
    public final Function2 label;
    /**
     * changed, changed1 and defaults are the bitmasks of the captured call; they are replayed
     * unchanged apart from the updateChangedFlags adjustment in invoke.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Arguments arrive in exactly the order FilterChip receives them in invoke, with the colors,
     * the third Function2 and the Function3 kept in the shared Object fields.
     */
    public SegmentedComposableContent(boolean z, Function0 function0, Modifier modifier, boolean z2, MutableInteractionSource mutableInteractionSource, Shape shape, BorderStroke borderStroke, SelectableChipColors selectableChipColors, Function2 function2, Function2 function22, Function2 function23, Function3 function3, int i, int i2, int i3) {
        this.variant = 0;
        this.selected = z;
        this.scopeOrOnClick = function0;
        this.modifier = modifier;
        this.enabled = z2;
        this.interactionSource = mutableInteractionSource;
        this.shape = shape;
        this.border = borderStroke;
        this.callbackScopeOrColors = selectableChipColors;
        this.icon = function2;
        this.label = function22;
        this.colorsOrIcon = function23;
        this.paddingOrContent = function3;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    /**
     * Arguments arrive in the order SegmentedButton receives them in invoke, with the scope, the
     * Function1 callback, the colors and the padding kept in the shared Object fields.
     */
    public SegmentedComposableContent(MultiChoiceSegmentedButtonRowScope multiChoiceSegmentedButtonRowScope, boolean z, Function1 function1, Shape shape, Modifier modifier, boolean z2, SegmentedButtonColors segmentedButtonColors, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function2 function2, Function2 function22, int i, int i2, int i3) {
        this.variant = 1;
        this.scopeOrOnClick = multiChoiceSegmentedButtonRowScope;
        this.selected = z;
        this.callbackScopeOrColors = function1;
        this.shape = shape;
        this.modifier = modifier;
        this.enabled = z2;
        this.colorsOrIcon = segmentedButtonColors;
        this.border = borderStroke;
        this.paddingOrContent = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.icon = function2;
        this.label = function22;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    /**
     * Mirrors the variant 1 constructor, but the scope lands in callbackScopeOrColors and the
     * Function0 onClick lands in scopeOrOnClick.
     */
    public SegmentedComposableContent(SingleChoiceSegmentedButtonRowScope singleChoiceSegmentedButtonRowScope, boolean z, Function0 function0, Shape shape, Modifier modifier, boolean z2, SegmentedButtonColors segmentedButtonColors, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function2 function2, Function2 function22, int i, int i2, int i3) {
        this.variant = 2;
        this.callbackScopeOrColors = singleChoiceSegmentedButtonRowScope;
        this.selected = z;
        this.scopeOrOnClick = function0;
        this.shape = shape;
        this.modifier = modifier;
        this.enabled = z2;
        this.colorsOrIcon = segmentedButtonColors;
        this.border = borderStroke;
        this.paddingOrContent = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.icon = function2;
        this.label = function22;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the constructors set variant, so it is always 0, 1 or 2, and the default branch
        // handles 2.
        switch (this.variant) {
            case 0:
                Function0 onClick = (Function0) this.scopeOrOnClick;
                SelectableChipColors selectableChipColors = (SelectableChipColors) this.callbackScopeOrColors;
                Function2 trailingIcon = (Function2) this.colorsOrIcon;
                Function3 function3 = (Function3) this.paddingOrContent;
                // The second argument must be an Integer; it is unboxed and then ignored, so any
                // other type throws ClassCastException.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                float f = ChipKt.a;
                // changed | 1 sets the lowest bit before updateChangedFlags, as Compose restart
                // lambdas do when re-invoking a composable; changed1 goes through
                // updateChangedFlags without that bit, and defaults is passed as is.
                ChipKt.FilterChip(this.selected, onClick, this.modifier, this.enabled, this.interactionSource, this.shape, this.border, selectableChipColors, this.icon, this.label, trailingIcon, function3, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                // These casts rely on the field layout set by the variant 1 constructor, since
                // variant is only ever 1 when that constructor ran.
                MultiChoiceSegmentedButtonRowScope multiChoiceScope = (MultiChoiceSegmentedButtonRowScope) this.scopeOrOnClick;
                Function1 onCheckedChange = (Function1) this.callbackScopeOrColors;
                SegmentedButtonColors segmentedButtonColors = (SegmentedButtonColors) this.colorsOrIcon;
                PaddingValues paddingValues = (PaddingValues) this.paddingOrContent;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                float f2 = SegmentedButtonKt.a;
                SegmentedButtonKt.SegmentedButton(multiChoiceScope, this.selected, onCheckedChange, this.shape, this.modifier, this.enabled, segmentedButtonColors, this.border, paddingValues, this.interactionSource, this.icon, this.label, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
                return Unit.INSTANCE;
            default:
                // Scope and onClick are read from the opposite fields to variant 1, matching where
                // the variant 2 constructor stored them.
                SingleChoiceSegmentedButtonRowScope singleChoiceScope = (SingleChoiceSegmentedButtonRowScope) this.callbackScopeOrColors;
                Function0 onClick2 = (Function0) this.scopeOrOnClick;
                SegmentedButtonColors segmentedButtonColors2 = (SegmentedButtonColors) this.colorsOrIcon;
                PaddingValues paddingValues2 = (PaddingValues) this.paddingOrContent;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                float f3 = SegmentedButtonKt.a;
                SegmentedButtonKt.SegmentedButton(singleChoiceScope, this.selected, onClick2, this.shape, this.modifier, this.enabled, segmentedButtonColors2, this.border, paddingValues2, this.interactionSource, this.icon, this.label, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
