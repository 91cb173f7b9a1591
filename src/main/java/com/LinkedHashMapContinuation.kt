@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps three saved values and the map being filled across suspensions of collectToMap. On resume
 * it re-enters that function with itself.
 */
class LinkedHashMapContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var map: LinkedHashMap<*, *>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        this.result = p0
        // The sign bit marks a resumption, so the suspend function restores its saved state
        this.label = this.label or Int.MIN_VALUE
        // The null arguments are not used on resume, because collectToMap restores its state from
        // these fields.
        return MapSuspendHelpers.collectToMap(null, null, this)
    }
}
