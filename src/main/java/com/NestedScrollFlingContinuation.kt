/*
 * Resumption state for NestedScrollNode.onPreFling: it keeps the fling velocity, packed as a Long,
 * with the last result and label, and re-enters onPreFling when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.input.nestedscroll.NestedScrollNode

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Part of onPreFling
class NestedScrollFlingContinuation(
    val node: NestedScrollNode,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var velocity: Long = 0
    var result: Any? = null
    var label: Int = 0
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // The velocity argument is 0L whatever the saved velocity field holds.
        return node.onPreFling_QWom1Mo(0L, this)
    }
}
