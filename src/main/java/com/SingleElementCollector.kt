package com

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NullSurrogateKt

/**
 * Stores the single emitted element; a second emission is rejected.
 */
class SingleElementCollector(val elementRef: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // NULL marks that nothing has been stored yet, so an emitted null still counts as the one
        // element.
        if (elementRef.element !== NullSurrogateKt.NULL) {
            throw IllegalArgumentException("Flow has more than one element")
        }
        elementRef.element = value
    }
}
