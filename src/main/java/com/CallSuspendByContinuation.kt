/*
 * Suspends while invoking a reflected callable with arguments keyed by parameter, returning
 * whatever it returns.
 */
package com

import kotlin.reflect.KCallable
import kotlin.reflect.KParameter
import kotlin.reflect.full.callSuspendBy

suspend fun CallSuspendByContinuation(kCallable: KCallable<*>, map: Map<KParameter, Any?>): Any? {
    return kCallable.callSuspendBy(map)
}
