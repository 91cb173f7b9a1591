/*
 * A two-argument composable callback that re-invokes a preview container with fixed arguments.
 * Variant 0 calls the column form with the stored alignment cast to a horizontal alignment. Any
 * other variant calls the row form with it cast to a vertical alignment. Modifier, spacing, layout
 * direction, padding, weight, content and both flag words are captured at construction. All are
 * passed on unchanged apart from the changed flags.
 */
package com;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.LayoutDirection;

import com.ralnotra.compose.tooling.PreviewContainerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLayoutLambda implements Function2 {
    public final int variant;
    /**
     * Held as Object because its type depends on the variant: Alignment.Horizontal for a column,
     * Alignment.Vertical for a row.
     */
    public final Object alignment;
    public final int changed;
    public final Function2 content;
    /**
     * Passed to the container as its last argument exactly as given, unlike changed.
     */
    public final int defaultFlags;
    public final Modifier modifier;
    public final LayoutDirection layoutDirection;
    public final PaddingValues padding;
    public final float weight;
    public final long spacing;

    public PreviewLayoutLambda(Modifier modifier, long spacing, LayoutDirection layoutDirection, PaddingValues paddingValues, float weight, Object alignment, Function2 content, int changed, int defaultFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.spacing = spacing;
        this.layoutDirection = layoutDirection;
        this.padding = paddingValues;
        this.weight = weight;
        this.alignment = alignment;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int changed = this.changed;
        int defaultFlags = this.defaultFlags;
        // Only 0 picks the column; any other value builds a row.
        switch (variant) {
            case 0:
                // An alignment of the wrong kind for the variant throws ClassCastException here,
                // before anything is composed.
                Alignment.Horizontal horizontal = (Alignment.Horizontal) this.alignment;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is set and the flags are updated the same way in both branches; for
                // example, a changed value of 0 becomes 1 before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PreviewContainerKt.PreviewColumn_RKdCARQ(this.modifier, this.spacing, this.layoutDirection, this.padding, this.weight, horizontal, this.content, composer, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            default:
                Alignment.Vertical vertical = (Alignment.Vertical) this.alignment;
                Composer rowComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int rowChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PreviewContainerKt.PreviewRow_RKdCARQ(this.modifier, this.spacing, this.layoutDirection, this.padding, this.weight, vertical, this.content, rowComposer, rowChangedFlags, defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
