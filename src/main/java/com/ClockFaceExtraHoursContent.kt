/*
 * Composable content, usable as a @Composable () -> Unit value, that calls c once for each entry
 * in extraHours. Each call gets the picker state, that entry and the inner-circle flag. Each item
 * also gets its own semantics block built from its index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.c
import androidx.compose.material3.extraHours
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

// Extra hour labels inside the clock face
class ClockFaceExtraHoursContent(
    private val pickerState: AnalogTimePickerState,
    private val isInnerCircle: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Items are emitted in list order. If extraHours is empty, nothing is emitted.
        for (index in extraHours.indices) {
            val selectedState = extraHours[index]
            // The semantics lambda is remembered with index as the key, so recomposition reuses
            // one instance per position. mergeDescendants = false keeps each item's semantics
            // unmerged.
            c(
                Modifier.semantics(
                    mergeDescendants = false,
                    properties = remember(index) { IndexSemanticsLambda(index, 13) } as SemanticsPropertyReceiver.() -> Unit
                ),
                pickerState,
                selectedState,
                isInnerCircle
            )
        }
    }
}
