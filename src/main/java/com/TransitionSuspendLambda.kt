/*
 * Holds three suspend bodies behind one no-argument function, each built by its own constructor,
 * which fixes the kind and puts its inputs into four untyped fields. Kind 0 reads a data store,
 * transforms the value in a given context and writes it back only if it changed. Kind 1 hands an
 * output stream over a write channel to the content's writer and closes it afterwards. Kind 2 runs
 * a seekable transition step inside a child scope, then ends the transition.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.b
import androidx.datastore.core.DataStoreImpl

import io.ktor.http.content.OutputStreamContent
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.jvm.javaio.toOutputStream

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// Suspend bodies for a data store update, output stream content and a seekable transition; kind selects one.
class TransitionSuspendLambda : suspend () -> Any? {
    /**
     * 0 is the data store update, 1 the stream write, and any other value the transition.
     */
    private val kind: Int
    /**
     * Holds the data store or the transition; it is null for the stream kind.
     */
    private val subject: Any?
    private val source: Any?
    private val targetState: Any?
    private val action: Any?

    constructor(
        spec: FiniteAnimationSpec<Any?>,
        state: SeekableTransitionState<Any?>,
        transition: Transition<Any?>,
        targetState: Any?
    ) {
        this.kind = 2
        this.subject = transition
        this.source = state
        this.targetState = targetState
        this.action = spec
    }

    constructor(dataStore: DataStoreImpl<Any?>, transform: suspend (Any?) -> Any?, context: CoroutineContext) {
        this.kind = 0
        this.subject = dataStore
        this.source = context
        this.targetState = null
        this.action = transform
    }

    constructor(channel: ByteWriteChannel, content: OutputStreamContent) {
        this.kind = 1
        this.subject = null
        this.source = channel
        this.targetState = null
        this.action = content
    }

    override suspend fun invoke(): Any? {
        when (kind) {
            0 -> {
                val dataStore = subject as DataStoreImpl<Any?>
                val data = dataStore.readDataOrHandleCorruption(true)
                val newData = withContext(
                    source as CoroutineContext,
                    DataTransformLambda(action, data, null, 20) as suspend CoroutineScope.() -> Any?
                )
                // Checks the read value's hash after the transform, so an in-place change to the
                // stored value is caught before the comparison.
                data.checkHashCode()
                // Only write when the transform produced a different value
                if (data.value != newData) {
                    // An equal result skips the write, but the new value is still returned.
                    dataStore.writeData(newData, true)
                }
                return newData
            }
            1 -> {
                val stream = (source as ByteWriteChannel).toOutputStream()
                // use closes the stream even if the writer throws.
                stream.use {
                    (action as OutputStreamContent).b.invoke(it)
                }
                return Unit
            }
            else -> {
                val transition = subject as Transition<Any?>
                // coroutineScope waits for every child the transition work starts before it
                // returns.
                coroutineScope(
                    b(
                        action as FiniteAnimationSpec<Any?>,
                        source as SeekableTransitionState<Any?>,
                        transition,
                        targetState,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
                (subject as Transition<Any?>).onTransitionEnd()
                // onTransitionEnd is reached only if the scope finishes without throwing.
                return Unit
            }
        }
    }
}
