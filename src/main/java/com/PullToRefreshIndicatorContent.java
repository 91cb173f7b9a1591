/*
 * Draws the pull-to-refresh indicator at the top center of a Box, using the stored refresh state
 * and refreshing flag. invoke follows the Compose skipping pattern: it records whether the
 * BoxScope changed, draws the indicator only when shouldExecute allows, and otherwise skips to the
 * end of the group.
 */
package com;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PullToRefreshIndicatorContent implements Function3<BoxScope, Composer, Integer, Unit> {
    public final PullToRefreshState state;
    public final boolean refreshing;

    public PullToRefreshIndicatorContent(PullToRefreshState pullToRefreshState, boolean z) {
        this.state = pullToRefreshState;
        this.refreshing = z;
    }

    @Override
    public final Unit invoke(BoxScope boxScope, Composer composer, Integer num) {
        invoke(boxScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(BoxScope boxScope, Composer composer, int i) {
        int i2;
        // When the caller's flags say nothing about the BoxScope, composer.changed compares it and
        // sets 4 if it changed or 2 if it did not.
        if ((i & 6) == 0) {
            i2 = (composer.changed(boxScope) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            // Trace start and end are each guarded by isTraceInProgress, so no trace events are
            // emitted while tracing is off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1028036671, i2, -1, "androidx.compose.material3.pulltorefresh.PullToRefreshBox.<anonymous> (PullToRefresh.kt:126)");
            }
            PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.INSTANCE;
            // Colors and elevation are passed as zero, with the fixed mask values controlling
            // which of them take their defaults.
            pullToRefreshDefaults.Indicator_2poqoh4(this.state, this.refreshing, boxScope.align(Modifier.Companion, Alignment.Companion.getTopCenter()), 0L, 0L, 0.0f, composer, 1572864, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
