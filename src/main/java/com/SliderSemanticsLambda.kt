/*
 * Sets up a slider node's semantics: it marks the node disabled when enabled is false, then
 * installs a set-progress action. The action's handler is a SliderValueLambda built from the
 * range, step count, current value and both callbacks.
 */
package com

import androidx.compose.material.SliderKt
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.ranges.ClosedFloatingPointRange

class SliderSemanticsLambda(
    val enabled: Boolean,
    val valueRange: ClosedFloatingPointRange<Float>,
    val steps: Int,
    val value: Float,
    val onValueChange: Function1<Float, Unit>,
    val valueChangeFinished: Function0<Unit>
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(p1: SemanticsPropertyReceiver) {
        val definition = SliderKt.a
        if (!enabled) {
            SemanticsPropertiesKt.disabled(p1)
        }
        // Passing null leaves the progress action without a custom label.
        SemanticsPropertiesKt.setProgress(
            p1,
            null,
            SliderValueLambda(valueRange, steps, value, onValueChange, valueChangeFinished),
        )
    }
}
