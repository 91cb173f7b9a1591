/*
 * Composable content that switches the pull-to-refresh indicator between two drawings, given the
 * refreshing flag, the Composer and a changed mask. While the flag is true, it shows a circular
 * progress indicator at the spinner size in the stored color. Otherwise it shows the circular
 * arrow indicator, fed by a float producer remembered for the stored state.
 */
package com;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PullToRefreshIndicator implements Function3 {
    public final long color;
    public final PullToRefreshState state;

    public PullToRefreshIndicator(long j, PullToRefreshState pullToRefreshState) {
        this.color = j;
        this.state = pullToRefreshState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // If the caller left both mask values 2 and 4 clear, the composer compares the flag with
        // its last value and sets 4 when it changed or 2 when it did not. For example, a mask of 0
        // with a new flag value gives i = 4.
        if ((intValue & 6) == 0) {
            i = (composer.changed(booleanValue) ? 4 : 2) | intValue;
        } else {
            i = intValue;
        }
        // With i = 4, 4 & 19 is 0, which differs from 18, so the body runs. With i = 18, the test
        // yields false and bit 0 is clear, so the decision is left to shouldExecute.
        if (composer.shouldExecute((i & 19) != 18, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2064098104, i, -1, "androidx.compose.material3.pulltorefresh.PullToRefreshDefaults.Indicator.<anonymous>.<anonymous> (PullToRefresh.kt:528)");
            }
            if (booleanValue) {
                // The two branches use separate replace groups so that their slots stay apart when
                // the flag flips.
                composer.startReplaceGroup(-499784343);
                ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(Modifier.Companion, PullToRefreshKt.getSpinnerSize()), this.color, PullToRefreshKt.a, 0L, 0, 0.0f, composer, 390, 56);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-499540745);
                PullToRefreshState pullToRefreshState = this.state;
                boolean changed = composer.changed(pullToRefreshState);
                Object rememberedValue = composer.rememberedValue();
                // The producer is rebuilt only when the state object differs or nothing is stored
                // yet. While the state is unchanged, the same instance survives recompositions.
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new StateFloatProducer(pullToRefreshState, 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                PullToRefreshKt._access$CircularArrowProgressIndicator_RPmYEkk((FloatProducer) rememberedValue, this.color, composer, 0);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing relevant changed, so the previously emitted content is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
