/*
 * Passes each MotionEvent to the onTouchEvent handler of a PointerInteropFilter and discards that
 * handler's result; mode 0 and every other mode make the same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import android.view.MotionEvent
import androidx.compose.ui.input.pointer.PointerInteropFilter

class TouchEventForwarder(
    val filter: PointerInteropFilter,
    val mode: Int,
) : Function1<MotionEvent, Unit> {

    override fun invoke(event: MotionEvent) {
        when (mode) {
            0 -> filter.onTouchEvent.invoke(event)
            else -> filter.onTouchEvent.invoke(event)
        }
    }
}
