/*
 * Compose semantics block for a progress indicator that sets a percent-style content description
 * and matching progress range info.
 */
package com

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.progressBarRangeInfo

class ProgressSemanticsSetter(
    private val progress: Int,
    private val description: String,
    private val rangeStart: Int,
    private val rangeEnd: Int
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // For progress 40 and description "done", this reads "40% done".
        semantics.contentDescription = "$progress% $description"
        // All three ints become floats, and the range runs from rangeStart to rangeEnd inclusive.
        semantics.progressBarRangeInfo = ProgressBarRangeInfo(
            current = progress.toFloat(),
            range = rangeStart.toFloat()..rangeEnd.toFloat()
        )
    }
}
