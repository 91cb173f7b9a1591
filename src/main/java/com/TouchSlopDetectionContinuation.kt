/*
 * Resumption state for awaitTouchSlopOrCancellation, with slots for the pointer scope, the slop
 * detector, the current change and the over-slop amount.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.foundation.gestures.TouchSlopDetector
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation_jO51t88
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class TouchSlopDetectionContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var scope: AwaitPointerEventScope? = null
    var detector: TouchSlopDetector? = null
    /**
     * Declared lateinit, so reading change before anything assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var change: PointerInputChange
    var overSlop = 0f
    var velocityTracker: Ref.LongRef? = null
    var transformation: Function2<Any?, Any?, Any?>? = null

    /**
     * Keeps the whole Result and sets label's top bit while keeping its low bits. It then calls
     * the slop wait again, with null, 0L and null as leading arguments and this object as
     * continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return awaitTouchSlopOrCancellation_jO51t88(null,0L, null,this)
    }
}
