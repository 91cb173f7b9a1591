/*
 * Continuation object for the suspending awaitFirstOrElse extension on ObservableSource.
 * savedState and orElse give that call room to carry values across a suspension. On resume,
 * invokeSuspend re-enters awaitFirstOrElse with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.reactivex.ObservableSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.rx2.awaitFirstOrElse

class AwaitFirstOrElseContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var savedState: Any? = null
    @JvmField var orElse: Function0<Any?>? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks a resumption, so the called function reuses this continuation
        // rather than starting fresh. result here holds the whole Result, not its unwrapped value.
        label = label or Int.MIN_VALUE
        return (ObservableSource<Any?>::awaitFirstOrElse as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
