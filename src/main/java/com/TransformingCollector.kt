/*
 * Folds each emitted flow value into resultRef, which acts as a running reduction shared with the
 * code that reads it once collection ends.
 */
package com

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NullSurrogateKt
import kotlin.jvm.internal.Ref

public class TransformingCollector(
    public val resultRef: Ref.ObjectRef<Any?>,
    public val transform: suspend (Any?, Any?) -> Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val resultRef = resultRef
        val value = value
        val original = resultRef.element
        // While the slot still holds the NULL surrogate, the first value is stored as is. Example:
        // with a summing transform, the emissions 1, 2 and 3 store 1, then 3, then 6.
        val newValue = if ((original === NullSurrogateKt.NULL)) {
            value
        } else {
            transform(original, value)
        }
        resultRef.element = newValue
    }
}
