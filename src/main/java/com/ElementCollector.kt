package com

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a flow by overwriting resultRef with each value emitted, so only the last value
 * remains.
 */
class ElementCollector<T>
    (val resultRef: Ref.ObjectRef<T>) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            resultRef.element = value
        }
}
