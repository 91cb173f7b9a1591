/*
 * Handles a click on an analog time picker: each call launches ElevationAnimationCoroutine in
 * scope with the picker state, value, enabled flag and hour and minute states, and returns true
 * without waiting for it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class TimePickerOnClick(val scope: CoroutineScope, val state: AnalogTimePickerState, val value: Float, val enabled: Boolean, val hourState: MutableState<*>, val minuteState: MutableState<*>) : () -> Boolean {
    override fun invoke(): Boolean {
        scope.launch {
            ElevationAnimationCoroutine(state, value, enabled, hourState, minuteState).run(this)
        }
        return true
    }
}
