/*
 * Holds an array of coroutine contexts so it can be serialized, and merges them back into one
 * CoroutineContext when it is deserialized.
 */
package com

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class SerializedCoroutineContext(
    val elements: Array<out CoroutineContext>
) : Serializable {
    companion object

    /**
     * Java serialization calls readResolve, so the read object becomes the fold: an empty array
     * gives EmptyCoroutineContext, and for a key that repeats, the later element wins.
     */
    @Suppress("UNUSED")
    private fun readResolve(): Any  = elements.fold(EmptyCoroutineContext as CoroutineContext, CoroutineContext::plus)
}
