/*
 * Restart callback that calls SwitchWithLabel again with the exact arguments of an earlier call,
 * taking only the Composer from the runtime. The captured changed, changed1 and defaults masks are
 * replayed, so the runtime knows which arguments changed or were left at their defaults.
 */
package com;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.components.SwitchWithLabelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchWithLabelComposable implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final String description;
    public final Function1 onCheckedChange;
    public final boolean checked;
    public final String checkedLabel;
    public final String uncheckedLabel;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final boolean showDivider;
    public final boolean compact;
    /**
     * Bit flags describing the change state of the first group of parameters; changed1 covers the
     * rest.
     */
    public final int changed;
    public final int changed1;
    /**
     * Bit mask of the parameters that fall back to their default values.
     */
    public final int defaults;

    public SwitchWithLabelComposable(String label, Modifier modifier, String description, Function1 onCheckedChange, boolean checked, String checkedLabel, String uncheckedLabel, boolean enabled, MutableInteractionSource interactionSource, boolean showDivider, boolean compact, int changed, int changed1, int defaults) {
        this.label = label;
        this.modifier = modifier;
        this.description = description;
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
        this.checkedLabel = checkedLabel;
        this.uncheckedLabel = uncheckedLabel;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.showDivider = showDivider;
        this.compact = compact;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming int is unboxed and ignored. The lowest bit ORed into changed marks the call
        // as forced, and updateChangedFlags adjusts both masks before they are reused; changed1
        // gets no force bit because that bit exists only in the first mask.
        SwitchWithLabelKt.SwitchWithLabel(this.label, this.modifier, this.description, this.onCheckedChange, this.checked, this.checkedLabel, this.uncheckedLabel, this.enabled, this.interactionSource, this.showDivider, this.compact, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
