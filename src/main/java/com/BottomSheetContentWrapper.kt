/*
 * Adapts a composable that takes PaddingValues into a plain (Composer, Int) content lambda, giving
 * it padding only at the bottom, equal to bottomPadding. On each call it asks the composer whether
 * to run, wraps the content call in optional trace events, and otherwise skips the group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.Dp

// Sheet content lambda that hands the content a bottom padding.
class BottomSheetContentWrapper(
    val content: (PaddingValues, Composer, Int) -> Unit,
    val bottomPadding: Dp
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Runs the body unless the low two bits of changed equal 2, the case where the composer
        // may skip. For example, changed = 6 gives 6 and 3 = 2, so skipping is allowed, while
        // changed = 0 or 1 asks it to run.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -519581786, changed, -1,
                    "androidx.compose.material3.BottomSheetScaffold.<anonymous>.<anonymous>.<anonymous> (BottomSheetScaffold.kt:142)"
                )
            }
            // Builds a new PaddingValues with only the bottom side set on every run, and passes 0
            // as changed, so the content gets no hints about which parameters changed.
            content(PaddingValues(bottom = bottomPadding), composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Leaves the group's previous output in place when the body is skipped.
            composer.skipToGroupEnd()
        }
    }
}
