/*
 * Clears the shared flag before forwarding each value downstream, so the flag reads false once any
 * value arrives.
 */
package com

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class FlagResettingCollector(val flag: Ref.BooleanRef, val downstream: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        flag.element = false
        downstream.emit(value)
    }
}
