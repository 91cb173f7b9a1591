package com

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Wraps a downstream collector to capture any exception thrown during emit
 */
class ExceptionTrackingCollector(
    val downstream: FlowCollector<Any?>,
    val caughtRef: Ref.ObjectRef<Throwable?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        try {
            downstream.emit(value)
        } catch (e: Throwable) {
            caughtRef.element = e
            throw e
        }
    }
}
