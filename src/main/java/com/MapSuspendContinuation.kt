/*
 * Carries the target, map and current item of a suspended MapFetcher.fetchMap call across a
 * suspension. On resume it hands back the delivered result by calling fetchMap again with itself
 * as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MapSuspendContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var savedTarget: Any? = null

    @JvmField var savedMap: Map<*, *>? = null

    @JvmField var savedItem: Any? = null

    @JvmField var result: Any? = null

    @JvmField var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Re-enters fetchMap, which restores its state from this continuation.
        return (MapFetcher::fetchMap as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
}
