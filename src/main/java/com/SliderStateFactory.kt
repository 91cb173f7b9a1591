/*
 * Rebuilds a Material 3 slider state from a list of values. Type 0 builds a range slider state
 * from start, end and step count, and any other type builds a single slider state from value and
 * step count. Entries in the wrong position or of the wrong type throw ClassCastException.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderState
import kotlin.ranges.ClosedFloatingPointRange

class SliderStateFactory(val onValueChangeFinished: () -> Unit, val valueRange: ClosedFloatingPointRange<Float>, val type: Int) :
    (List<*>) -> Any {
    override fun invoke(values: List<*>): Any {
        return when (this.type) {
            0 -> { RangeSliderState(values[0] as Float,values[1] as Float, values[2] as Int, onValueChangeFinished, valueRange)}
            else -> {SliderState(values[0] as Float, values[1] as Int, onValueChangeFinished, valueRange)}
        }
    }
}
