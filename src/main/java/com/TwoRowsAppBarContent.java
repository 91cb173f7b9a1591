/*
 * Lets a three-argument content lambda run as a two-argument composable body. When the changed
 * mask calls for work, it invokes content with Boolean.TRUE, the composer and the integer 6,
 * wrapped in trace events while tracing is active. Otherwise it skips the group.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TwoRowsAppBarContent implements Function2 {
    public final Function3 content;

    public TwoRowsAppBarContent(Function3 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The argument is unboxed as Number, so any boxed numeric type is accepted, not only
        // Integer.
        int changed = ((Number) changedArg).intValue();
        // Example: a mask of 2 gives 2 & 3 = 2 and a false first argument, while a mask of 3 gives
        // true.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1674885936, changed, -1, "androidx.compose.material3.TwoRowsTopAppBar.<anonymous> (AppBar.kt:964)");
            }

            this.content.invoke(Boolean.TRUE, composer, Integer.valueOf(6));

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
