/*
 * Resumes a suspended PullToRefreshModifierNode.animateToThreshold call on node, after storing the
 * result and setting the top bit of label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.material3.pulltorefresh.PullToRefreshModifierNode
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

    class PullToRefreshAnimationContinuation(
        val node: PullToRefreshModifierNode,
        completion: Continuation<Any?>?,
    ) : ContinuationImpl(completion) {
        var result: Any? = null
        var label: Int = 0

        override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result
            this.label = this.label or java.lang.Integer.MIN_VALUE
            // The bound reference is cast to a function of one Continuation, so the suspend method
            // can be called directly with this object.
            return (this.node::animateToThreshold as (Continuation<Any?>) -> Any?)(this)
        }
    }
