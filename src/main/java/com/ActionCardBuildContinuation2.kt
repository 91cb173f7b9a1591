/*
 * Holds the state of a suspended buildPointsCard call on the given ActionCardBuilderImpl; on
 * resumption it stores the result and re-enters that method with itself.
 */
package com

import com.ralnotra.presentation.advertisement.utils.ActionCardBuilderImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ActionCardBuildContinuation(
    val impl: ActionCardBuilderImpl,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // Sets the top bit of label, keeping its lower bits, before passing this continuation back
        // in.
        label = label or Int.MIN_VALUE
        return impl.buildPointsCard(this)
    }
}
