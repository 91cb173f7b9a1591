/*
 * Captures the arguments of a selectable row so Compose can run it again as a Function2 of a
 * Composer and an int. The variant picks the target: 0 renders ChecklistSmall, and any other value
 * renders RadioButtonItem. Both targets get the same text, modifier, description, selected flag,
 * selection callback and shared MutableState. The changed word gets bit 0x1 before
 * updateChangedFlags, and the default flags pass through unchanged.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.figmacomponents.ChecklistSmallKt;
import com.ralnotra.compose.ui.figmacomponents.RadioButtonItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectableItemComposable implements Function2 {

    public final int changedFlags;
    public final int variant;
    public final String text;
    public final Function1 onSelected;
    public final MutableState selectedState;
    public final Modifier modifier;
    public final int defaultFlags;
    public final String contentDescription;
    public final boolean selected;

    /**
     * The variant is an explicit constructor argument, so callers must pass 0 to get a checklist
     * row; any other number gives a radio row.
     */
    public SelectableItemComposable(
            final String text,
            final Modifier modifier,
            final String contentDescription,
            final boolean selected,
            final Function1 onSelected, MutableState selectedState, final int changedFlags, final int defaultFlags,
            final int variant
    ) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.selected = selected;
        this.onSelected = onSelected;
        // The same MutableState instance is handed to whichever target renders, so the row reads
        // and writes the caller's state directly.
        this.selectedState = selectedState;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {

        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ChecklistSmallKt.ChecklistSmall(this.text, this.modifier, this.contentDescription, this.selected, this.onSelected, this.selectedState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags);
                return Unit.INSTANCE;
            }

            default: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RadioButtonItemKt.RadioButtonItem(this.text, this.modifier, this.contentDescription, this.selected, this.onSelected, this.selectedState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags);
                return Unit.INSTANCE;
            }


        }

    }

}
