/*
 * Adapts one of two Compose callbacks to a three-argument function, chosen by type. A non-zero
 * type reads the arguments as an approach measure scope, a measurable and constraints. It measures
 * once and lays out at the child's size, with placement handed to ComposeLambdaWrapper7. Type zero
 * reads them as a receiver, a Composer and a changed mask, and returns a remembered
 * PointerInteropFilter whose handlers are refreshed on every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.view.MotionEvent
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.layout.ApproachMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Lambda

class ComposeLambdaWrapper6(val function: Function<*>, val argument: Any?, val type: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        if (this.type != 0) {
            val receiver = first as ApproachMeasureScope
            val measurable = second as Measurable
            // The placeable's width and height feed layout directly, so the node takes exactly its
            // child's measured size.
            val placeable = measurable.measure(third as Constraints)
            val instance = ComposeLambdaWrapper7(this.function as Function0<*>, placeable, this.argument as SharedTransitionScope)
            return receiver.layout(placeable.width, placeable.height, emptyMap(), instance)
        }
        val composer = second as Composer
        val changed = (third as Number).toInt()
        // This group key is the same one given to traceEventStart, and it must pair with
        // endReplaceGroup below.
        composer.startReplaceGroup(374375707)
        if (isTraceInProgress()) {
            traceEventStart(
                374375707, changed, -1,
                "androidx.compose.ui.input.pointer.pointerInteropFilter.<anonymous> (PointerInteropFilter.android.kt:78)"
            )
        }
        // Remembered filter instance, created once per composition slot
        var remembered = composer.rememberedValue()
        // Composer.Empty marks a slot with nothing stored yet, so the filter is built on first
        // composition and reused after that.
        if (remembered === Composer.Empty) {
            remembered = PointerInteropFilter()
            composer.updateRememberedValue(remembered)
        }
        val filter = remembered as PointerInteropFilter
        // These are reassigned on every call rather than only at creation, so the remembered
        // filter always uses the latest lambdas.
        filter.onTouchEvent = this.function as (MotionEvent) -> Boolean
        filter.requestDisallowInterceptTouchEvent = this.argument as RequestDisallowInterceptTouchEvent?
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return filter
    }
}
