/*
 * Holds the suspended state of the accessibility delegate's boundsUpdatesEventLoop between
 * suspensions: a saved id set, a channel iterator, the last resumed result and a label word.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.collection.MutableIntSet
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.channels.ChannelIterator

class BoundsUpdatesContinuation(
    val delegate: AndroidComposeViewAccessibilityDelegateCompat,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var savedIdSet: MutableIntSet? = null
    var savedIterator: ChannelIterator<*>? = null
    var boundsValue: Result<Any?> = Result.success(null)
    var labelBits: Int = 0

    /**
     * Stores the result, sets the top bit of labelBits so the loop can tell a resumption from a
     * fresh call, then calls the loop again with this continuation.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        boundsValue = result
        labelBits = labelBits or Int.MIN_VALUE

        // Resumes the suspended call with this continuation.
        val eventLoop = AndroidComposeViewAccessibilityDelegateCompat::boundsUpdatesEventLoop as
            (AndroidComposeViewAccessibilityDelegateCompat, Continuation<Any?>) -> Any?
        return eventLoop(delegate, this)
    }
}
