/*
 * Semantics block for a time-picker element. It exposes a click action built from the picker
 * state, radius, enabled flag and the hour and minute holders, and it reports the element as
 * selected from selectedState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.selected
import kotlinx.coroutines.CoroutineScope

class TimePickerSemanticsLambda(
    val scope: CoroutineScope,
    val pickerState: AnalogTimePickerState,
    val radius: Float,
    val enabled: Boolean,
    val selectedHour: MutableState<Int>,
    val selectedMinute: MutableState<Int>,
    val selectedState: State<Boolean>
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.onClick(
            action = TimePickerOnClick(
                scope,
                pickerState,
                radius,
                enabled,
                selectedHour,
                selectedMinute
            )
        )
        // selectedState is read each time this block runs, so a change in selection shows up once
        // the semantics are recomputed.
        p1.selected = selectedState.value
    }
}
