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

        /**
         * Setting the sign bit of label marks a resume, so animateToThreshold continues from where
         * it suspended.
         */
        override fun invokeSuspend(result: Any?): Any? {
            this.result = result
            this.label = this.label or java.lang.Integer.MIN_VALUE
            return this.node.animateToThreshold(this)
        }
    }
