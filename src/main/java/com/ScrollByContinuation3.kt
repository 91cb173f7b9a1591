/*
 * Holds the suspended state of semanticsScrollBy between suspensions: a long reference, the last
 * resumed result and a label word.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import androidx.compose.foundation.gestures.semanticsScrollBy
import androidx.compose.ui.geometry.Offset

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ScrollByContinuation(continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var savedLongRef: Ref.LongRef? = null
    var scrollResult: Result<Any?> = Result.success(null)
    var scrollLabelBits: Int = 0

    /**
     * Saves the result and sets the top bit of scrollLabelBits, then calls semanticsScrollBy again
     * with a null receiver, Offset.Zero and this continuation.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        scrollResult = result
        scrollLabelBits = scrollLabelBits or Int.MIN_VALUE

        // Resumes the suspended call with this continuation.
        val scrollBy = ::semanticsScrollBy as (Any?, Offset, Continuation<Any?>) -> Any?
        return scrollBy(
            null,
            Offset.Zero,
            this
        )
    }
}
