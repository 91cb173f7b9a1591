/*
 * Composes a full-width SubcomposeLayout for a tab row, measuring with a TabRowMeasureLambda built
 * from the three slot lambdas. The policy is kept in the composer's remembered slot and only
 * replaced when a slot instance changes, so recompositions with the same slots reuse it. When the
 * composer reports no change and allows skipping, the whole body is skipped.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

public class TabRowSubcomposeLambda(
    public val firstSlot: @Composable () -> Unit,
    public val secondSlot: @Composable () -> Unit,
    public val scopedSlot: Function3<Any?, Composer, Int, Unit>,
) : Function2<Composer, Int, Unit> {

    public override operator fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1815327065, changed, -1, "androidx.compose.material3.TabRowWithSubcomposeImpl.<anonymous> (TabRow.kt:768)");
            }
            val modifier = Modifier.fillMaxWidth();
            // Uses or instead of || so that every changed call runs each time, keeping the
            // composer's recorded slot values in step.
            val invalid = composer.changed(firstSlot) or composer.changed(secondSlot) or composer.changed(scopedSlot);
            // The measure policy is remembered and rebuilt only when one of the slots changes.
            var measurePolicy = composer.rememberedValue();
            // Composer.Empty means nothing has been remembered yet, i.e. this is the first
            // composition.
            if (invalid || measurePolicy == Composer.Empty) {
                measurePolicy = TabRowMeasureLambda(firstSlot, secondSlot, scopedSlot, 2);
                composer.updateRememberedValue(measurePolicy);
            }
            SubcomposeLayout(modifier, measurePolicy as SubcomposeMeasureScope.(Constraints) -> MeasureResult);
            if (isTraceInProgress()) {
                traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
