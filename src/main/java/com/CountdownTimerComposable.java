/*
 * Restart lambda for the animated countdown number. It keeps the text, modifier, label, time in
 * milliseconds and changed flags, and each time the composer re-invokes it, it draws them again
 * through CountdownTimerKt.animatedNumber.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.figmacomponents.CountdownTimerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountdownTimerComposable implements Function2 {
    public final int $changed;
    public final String $label;
    public final Modifier $modifier;
    public final String $text;
    public final long $timeMillis;

    public CountdownTimerComposable(String text, Modifier modifier, String label, long timeMillis, int changed) {
        this.$text = text;
        this.$modifier = modifier;
        this.$label = label;
        this.$timeMillis = timeMillis;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 1 is ORed into the stored flags so the restart counts as forced, e.g. a stored 0
        // reaches animatedNumber as updateChangedFlags(1).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        CountdownTimerKt.animatedNumber(this.$text, this.$modifier, this.$label, this.$timeMillis, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
