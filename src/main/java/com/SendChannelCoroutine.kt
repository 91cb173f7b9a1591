/*
 * Channel-backed coroutine that starts lazily. Every send path shown here (send, trySend, offer,
 * close and select registration) calls start() before doing its normal channel work. The select
 * clause is rebuilt so that registration runs through this class, while result handling stays with
 * the base clause.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.intrinsics.startCoroutineCancellable
import kotlinx.coroutines.selects.SelectClause2
import kotlinx.coroutines.selects.SelectClause2Impl
import kotlinx.coroutines.selects.SelectInstance

// Every channel operation starts the coroutine first.
class SendChannelCoroutine<E>(
    context: CoroutineContext,
    channel: Channel<E>,
    active: Boolean
) : ChannelCoroutineBase<E>(context, channel, active) {

    /**
     * Must be assigned before startCoroutine runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var continuation: Continuation<Unit>

    override fun startCoroutine() {
        // Resumes the stored continuation in a cancellable way, passing this coroutine as the
        // completion argument.
        continuation.startCoroutineCancellable(this)
    }

    override val onSend: SelectClause2<E, SendChannel<E>>
        get() {
            // Each read creates a new clause object: registration goes through
            // SendRegFunctionReference.instance, and only processResFunc comes from the base
            // clause.
            return SelectClause2Impl(
                clauseObject = this,
                regFunc = SendRegFunctionReference.instance as Function3<Any, SelectInstance<*>, Any?, Unit>,
                processResFunc = super.onSend.processResFunc
            )
        }

    override fun close(cause: Throwable?): Boolean {
        val shouldClose = super.close(cause)
        // start() runs after super.close. The result still reports whether this call closed the
        // channel, and the coroutine is started even if the channel was already closed.
        start()
        return shouldClose
    }

    override fun trySend(element: E): ChannelResult<Unit> {
        start()
        return super.trySend(element)
    }

    @Suppress("DEPRECATION_ERROR")
    override fun offer(element: E): Boolean {
        start()
        return super.offer(element)
    }

    companion object {
        @JvmStatic
        fun registerOnSend(
            coroutine: SendChannelCoroutine<*>,
            select: SelectInstance<*>,
            param: Any?
        ) {
            coroutine.start()
            // superOnSend is needed because reading onSend on this object would return the
            // overriding clause, not the base registration function.
            coroutine.superOnSend().regFunc.invoke(coroutine, select, param)
        }
    }

    override suspend fun send(element: E) {
        start()
        super.send(element)
    }

    // The base class's send clause, not the override above.
    private fun superOnSend(): SelectClause2<E, SendChannel<E>> = super.onSend
}
