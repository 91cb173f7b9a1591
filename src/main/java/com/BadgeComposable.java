/*
 * Restart lambda for a Compose badge that keeps the badge arguments and draws them again when the
 * runtime re-invokes it with a composer. Variant 0 calls BadgeHelperKt.BadgeOrAlert, and any other
 * variant calls BadgeKt.Badge, each with the same text, data and modifier.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.galsavik.ui.BadgeData;
import com.galsavik.ui.BadgeHelperKt;
import com.galsavik.ui.components.BadgeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BadgeComposable implements Function2 {
    public final int variant;
    public final String $text;
    public final BadgeData $data;
    public final Modifier $modifier;
    /**
     * These are the changed flags from the first call: $changed is adjusted before it is reused,
     * while $changed1 is passed through untouched.
     */
    public final int $changed;
    public final int $changed1;

    public BadgeComposable(String text, BadgeData badgeData, Modifier modifier, int changed, int changed1, int variant) {
        this.variant = variant;
        this.$text = text;
        this.$data = badgeData;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 1 is ORed in so the restarted call counts as forced, e.g. a stored $changed
                // of 6 reaches updateChangedFlags as 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                BadgeHelperKt.BadgeOrAlert(this.$text, this.$data, this.$modifier, composer, updateChangedFlags, this.$changed1);
                return Unit.INSTANCE;
            // Any variant other than 0, not only 1, takes this branch and renders through
            // BadgeKt.Badge.
            default:
                Composer badgeComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int badgeChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                BadgeKt.Badge(this.$text, this.$data, this.$modifier, badgeComposer, badgeChangedFlags, this.$changed1);
                return Unit.INSTANCE;
        }
    }
}
