/*
 * Builds a nested-scroll block that animates from zero to the offset's length along the scroll
 * axis. In each frame it scrolls by the change from the last recorded value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com

import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlin.jvm.internal.Ref

fun animatedScroll(
    logic: ScrollingLogic,
    offset: Offset,
    lastValue: Ref.FloatRef
): suspend NestedScrollScope.() -> Unit = {
    animate(0f, with(logic) { offset.toFloat() }) { value, _ ->
        val delta = with(logic) { (value - lastValue.element).toOffset() }
        // Deltas are taken against consumed progress, so any shortfall is retried in the next
        // frame. For example, if the value reaches 40 but only 30 is consumed, a value of 100 next
        // asks for 70.
        val consumed = scrollBy(delta, NestedScrollSource.UserInput)
        // Record how far the content actually moved. For example, values 0, 40 and 100 give scrolls of 40
        // and 60.
        lastValue.element += with(logic) { consumed.toFloat() }
    }
}
