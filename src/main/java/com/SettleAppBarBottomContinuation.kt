@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material3.settleAppBarBottom
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * @param completion A Continuation object that will be invoked to resume execution of the
 * currently suspended coroutine.
 */
class SettleAppBarBottomContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * The animation spec and offset ref are kept across the suspension. settleAppBarBottom is
     * re-entered with placeholder arguments and reads them back from here.
     */
    var savedLocal0: Any? = null
    var animationSpec: AnimationSpec<Float>? = null
    var offsetRef: Ref.FloatRef? = null
    var result: Result<Any?>? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit marks a resume, so the call continues from the saved label.
        label = label or Int.MIN_VALUE
        // Re-enters the suspended call; its state is kept in this continuation.
        @Suppress("UNCHECKED_CAST")
        return (::settleAppBarBottom as (Any?, Float, Any?, Any?, Continuation<Any?>) -> Any?)(null, 0f, null, null, this)
    }
}
