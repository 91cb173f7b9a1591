/*
 * A (composer, changed) function that re-invokes one of two label composables with arguments
 * captured earlier. Variant 0 draws DealLabel and variant 1 draws LabelWithLeftIcon. Both
 * constructors take the same values, and only their parameter order decides the variant.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.components.LabelWithLeftIconKt;
import com.ralnotra.compose.ui.figmacomponents.DealLabelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LabelComposable implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final String label;
    public final Function3 content;
    public final String subtitle;
    /**
     * The changed mask captured from the original call; the changed argument passed to invoke is
     * ignored in its favour.
     */
    public final int changedFlags;
    /**
     * The default-parameter mask, which is forwarded unchanged on every re-invocation.
     */
    public final int defaultFlags;

    public LabelComposable(Modifier modifier, final String label, Function3 content, final String subtitle, final int changedFlags, final int defaultFlags) {
        variant = 0;
        this.modifier = modifier;
        this.label = label;
        this.content = content;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public LabelComposable(final String label, Modifier modifier, Function3 content, final String subtitle, final int changedFlags, final int defaultFlags) {
        variant = 1;
        this.label = label;
        this.modifier = modifier;
        this.content = content;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0:
                // Setting bit 0 of the captured mask marks this call as forced rather than
                // skippable. updateChangedFlags then adjusts the mask for the new call.
                int $changed = changedFlags | 1;
                DealLabelKt.DealLabel(modifier, label, content, subtitle, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed), defaultFlags);
                return Unit.INSTANCE;
            default:
                // The second variant applies the same mask handling before calling
                // LabelWithLeftIcon, which takes label first and modifier second.
                $changed = changedFlags | 1;
                LabelWithLeftIconKt.LabelWithLeftIcon(label, modifier, content, subtitle, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed), defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
