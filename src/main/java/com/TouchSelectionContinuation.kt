/*
 * Awaits SelectionGesturesKt's touchSelectionSubsequentPress accessor with three nulls and 0.
 */
package com

import androidx.compose.foundation.text.selection.SelectionGesturesKt

suspend fun TouchSelectionContinuation() =
    SelectionGesturesKt.`_access$touchSelectionSubsequentPress`(
        null, null, null, 0,
    )
