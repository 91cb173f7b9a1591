/*
 * Groups emitted values into lists of chunkSize and sends each full list downstream. The open
 * chunk is kept in a shared Ref, so its holder can still reach a partial chunk.
 */
package com

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ChunkingCollector(
    private val bufferRef: Ref.ObjectRef<ArrayList<Any?>?>,
    private val chunkSize: Int,
    private val downstream: FlowCollector<List<Any?>>
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val buffer = bufferRef.element ?: ArrayList<Any?>(chunkSize).also { bufferRef.element = it }
        buffer.add(value)
        if (buffer.size == chunkSize) {
            downstream.emit(buffer)
            // The next value starts a fresh list, so the list sent downstream is never added to
            // afterwards.
            bufferRef.element = null
        }
    }
}
