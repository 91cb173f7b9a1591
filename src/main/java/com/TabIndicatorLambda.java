/*
 * Indicator lambda for a Material 3 primary tab row. It draws the primary indicator offset to
 * selectedTabIndex within the given TabIndicatorScope, and skips its body when Compose reports
 * that nothing changed.
 */
package com;

import androidx.compose.material3.TabIndicatorScope;
import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TabIndicatorLambda implements Function3 {
    public final int selectedTabIndex;

    public TabIndicatorLambda(int selectedTabIndex) {
        this.selectedTabIndex = selectedTabIndex;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        TabIndicatorScope scope = (TabIndicatorScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        // With bits 1 and 2 both clear, the scope's change state is unknown, so it is compared
        // now: changedInstance when bit 3 is set, changed otherwise, recording 4 for changed and 2
        // for unchanged.
        if ((dirty & 6) == 0) {
            dirty |= (((dirty & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2);
        }
        // Mask 19 keeps bits 0, 1 and 4, and the first argument is false only when they read 18;
        // dirty 18 may skip, while dirty 20 gives 16 and runs the body.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The start and end trace calls sit behind the same check, so they stay paired.
                ComposerKt.traceEventStart(1338273762, dirty, -1, "androidx.compose.material3.PrimaryTabRow.<anonymous> (TabRow.kt:155)");
            }
            TabRowDefaults.INSTANCE.PrimaryIndicator_10LGxhE(scope.tabIndicatorOffset(Modifier.Companion_2, this.selectedTabIndex, true), Dp.Companion.getUnspecified_D9Ej5fM(), 0.0f, 0L, null, composer, 196656, 28);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
