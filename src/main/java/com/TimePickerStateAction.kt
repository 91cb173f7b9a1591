/*
 * Ids 0 and 1 create fresh text field states holding the display hour and the minute as
 * toLocalString(2) strings, read once at call time. Id 2 moves the hour to AM, and any other id
 * moves it to PM.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.material3.TimePickerState
import androidx.compose.material3.getHourForDisplay
import androidx.compose.material3.isPm
import androidx.compose.material3.toLocalString
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

// Uses time picker members internal to the Material 3 library.
final class TimePickerStateAction(val state: TimePickerState, val id: Int) : Function0<Any?> {
    public override operator fun invoke(): Any? {
        return when (id) {
            0 -> mutableStateOf(TextFieldValue(getHourForDisplay(state).toLocalString(2)))
            1 -> mutableStateOf(TextFieldValue(state.minute.toLocalString(2)))
            2 -> {
                // Each branch changes hour only if it is on the other side of noon: 15 becomes 3
                // here, and 9 becomes 21 below. Repeating a call changes nothing.
                if (isPm(state)) {
                    state.hour = state.hour - 12
                }
                Unit
            }
            else -> {
                if (!isPm(state)) {
                    state.hour = state.hour + 12
                }
                Unit
            }
        }
    }
}
