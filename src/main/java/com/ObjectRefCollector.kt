/*
 * Each emission overwrites the shared ref, so after collection it holds only the last value, which
 * may be null.
 */
package com

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ObjectRefCollector(private val resultRef: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        resultRef.element = value
    }
}
