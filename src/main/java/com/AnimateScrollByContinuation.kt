/*
 * Keeps the suspension state for Scrollable2DState.animateScrollBy. invokeSuspend stores the
 * resumed outcome, flags label, and re-enters animateScrollBy with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.Scrollable2DState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AnimateScrollByContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * Stays null until something assigns it, because invokeSuspend never touches it.
     */
    public var remaining: kotlin.jvm.internal.Ref.LongRef? = null
    public var result: Result<Any?> = Result.success(null)
    public var label: Int = 0
    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        this.label = this.label or Int.MIN_VALUE
        val animateScrollBy: suspend Scrollable2DState.(Offset, AnimationSpec<Offset>) -> Offset = Scrollable2DState::animateScrollBy
        // 0L fills the offset slot because Offset is passed as its packed Long. Only the trailing
        // argument carries state.
        return (animateScrollBy as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, 0L, null, this)
    }
}
