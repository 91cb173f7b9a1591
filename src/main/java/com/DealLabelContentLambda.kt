/*
 * Renders the icon from `DealLabelData` inside a box, and one class serves two call sites chosen
 * by `variant`. Both branches do the same work and differ only in the trace key and label they
 * report. Each run either renders the icon or tells the composer to skip the whole group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.ralnotra.compose.ui.figmacomponents.DealLabelData
import com.ralnotra.compose.ui.figmacomponents.toIcon

class DealLabelContentLambda(
    private val data: DealLabelData,
    private val variant: Int,
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(content: BoxScope, composer: Composer, changed: Int) {
        // `variant` 0 selects the first branch, and any other value selects the second.
        when (variant) {
            0 -> {
                // The first argument is false only when bit 4 of `changed` is set and bit 0 is
                // clear: 16 gives 16 and so false, while 17 gives 17 and so true. When
                // `shouldExecute` returns false, the group is skipped.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            860769022, changed, -1,
                            "com.ralnotra.compose.ui.figmacomponents.DealCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DealCard.kt:211)"
                        )
                    }
                    // Passes 0 as the changed flags for the icon call.
                    data.icon.toIcon(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the composer's group structure in step with the run that
                    // rendered the icon.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Uses the same skip test as the first branch.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1045111231, changed, -1,
                            "com.ralnotra.compose.ui.figmacomponents.RewardCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RewardCard.kt:185)"
                        )
                    }
                    // The only real work in this branch, identical to the first branch.
                    data.icon.toIcon(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
