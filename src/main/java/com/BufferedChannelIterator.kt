@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.CHANNEL_CLOSED
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelSegment
import kotlinx.coroutines.channels.FAILED
import kotlinx.coroutines.channels.NO_RECEIVE_RESULT
import kotlinx.coroutines.channels.SEGMENT_SIZE
import kotlinx.coroutines.channels.SUSPEND
import kotlinx.coroutines.channels.SUSPEND_NO_WAITER
import kotlinx.coroutines.internal.Segment
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.suspendCancellableCoroutineReusable

/**
 * Iterator over a BufferedChannel. It is also its own Waiter, so the iterator itself is what gets
 * stored in a cell while hasNext() is suspended.
 */
internal class BufferedChannelIterator<E>(
    private val channel: BufferedChannel<E>
) : ChannelIterator<E>, Waiter {
    private var continuation: CancellableContinuationImpl<Boolean>? = null
    /**
     * Holds the element received by hasNext() until next() takes it. NO_RECEIVE_RESULT means
     * nothing is pending; CHANNEL_CLOSED means the close was already seen.
     */
    private var result: Any? = NO_RECEIVE_RESULT

    override suspend fun hasNext(): Boolean {
        // An element is already received and not yet taken by next().
        if (result !== NO_RECEIVE_RESULT && result !== CHANNEL_CLOSED) return true
        // Try to retrieve the element from this channel without suspension.
        var segment: ChannelSegment<E> = channel.receiveSegment.value
        while (true) {
            // Is this channel closed for receiving?
            if (channel.isClosedForReceive) {
                this.result = CHANNEL_CLOSED
                // A close without a cause ends iteration normally. A close with a cause makes
                // hasNext() throw it.
                val cause = channel.closeCause ?: return false
                throw recoverStackTrace(cause)
            }
            // Try to retrieve an element from the buffer.
            val r = channel.receivers.getAndIncrement()
            // Cell number r maps to segment r / SEGMENT_SIZE at index r % SEGMENT_SIZE. If
            // SEGMENT_SIZE were 4, r = 9 would be segment 2, index 1.
            val id = r / SEGMENT_SIZE
            val i = (r % SEGMENT_SIZE).toInt()
            // Does the required segment exist?
            if (segment.id != id) {
                // The counter already moved past r, so on a restart cell r is abandoned and a new
                // cell number is taken.
                segment = channel.findSegmentReceive(id, segment)
                    ?: continue // the required segment was removed, restart.
            }
            // Try to retrieve the element at the cell taking the segment.
            val result = channel.updateCellReceive(segment, i, r, null)
            when {
                // With a null waiter, updateCellReceive reports SUSPEND_NO_WAITER instead of
                // SUSPEND.
                result === SUSPEND -> error("unreachable")
                // Value is not available! Read the current senders counter.
                result === FAILED -> {
                    // The cell is lost. The previous segment is released only when senders have
                    // already passed this cell; the loop then takes the next cell.
                    if (r < channel.sendersCounter) segment.cleanPrev()
                }
                // Cannot continue retrieving, suspend.
                result === SUSPEND_NO_WAITER -> return suspendCancellableCoroutineReusable sc@{ cont ->
                    this.continuation = cont

                    // try to suspend
                    val outcome = channel.updateCellReceive(segment, i, r, this)
                    // The same cell r is retried with this iterator as the waiter. The
                    // continuation was stored first because invokeOnCancellation forwards to it
                    // once the iterator sits in a cell.
                    when {
                        // The iterator waits in the cell for a sender.
                        outcome === SUSPEND -> {
                            // Registers the iterator with the cell so that cancellation reaches it
                            // through invokeOnCancellation.
                            with(channel) { this@BufferedChannelIterator.prepareReceiverForSuspension(segment, i) }
                        }
                        // Value is not available! Read the current senders counter.
                        outcome === FAILED -> {
                            if (r < channel.sendersCounter) {
                                segment.cleanPrev()
                            }
                            // Retrying restarts from the channel's current receive segment, not
                            // the one that failed.
                            var currentSegment: ChannelSegment<E> = channel.receiveSegment.value
                            // try to retrieve an element from that segment.
                            while (true) {
                                // Is this channel closed for receiving?
                                if (channel.isClosedForReceive) {
                                    // Completes the suspended hasNext() with false, or with the
                                    // close cause.
                                    resumeClosed()
                                    return@sc
                                }
                                // Try to retrieve an element from the buffer.
                                val r2 = channel.receivers.getAndIncrement()
                                val id2 = r2 / SEGMENT_SIZE
                                val i2 = (r2 % SEGMENT_SIZE).toInt()
                                // Does the required segment exist?
                                val segment2: ChannelSegment<E> = if (currentSegment.id != id2) {
                                    channel.findSegmentReceive(id2, currentSegment)
                                        ?: continue // the required segment was removed, restart.
                                } else currentSegment
                                // Try to retrieve the element at the cell taking the segment.
                                val outcome2 = channel.updateCellReceive(segment2, i2, r2, this)
                                when {
                                    // The iterator waits in the cell for a sender.
                                    outcome2 === SUSPEND -> {
                                        with(channel) { this@BufferedChannelIterator.prepareReceiverForSuspension(segment2, i2) }
                                        return@sc
                                    }
                                    // Value is not available! Read the current senders counter.
                                    outcome2 === FAILED -> {
                                        if (r2 < channel.sendersCounter) segment2.cleanPrev()
                                        // The next cell lookup starts from this segment.
                                        currentSegment = segment2
                                    }
                                    // A non-null waiter was passed, so this outcome cannot occur.
                                    outcome2 === SUSPEND_NO_WAITER -> error("unexpected")
                                    // The element has been successfully received.
                                    else -> {
                                        segment2.cleanPrev()
                                        // The result is stored and the continuation cleared before
                                        // resuming, so next() finds the element once the caller
                                        // runs.
                                        this.result = outcome2
                                        this.continuation = null
                                        // If the channel has onUndeliveredElement, it is bound to
                                        // this element as the resume's cancellation handler.
                                        cont.resume(
                                            true,
                                            channel.onUndeliveredElement?.let { with(channel) { it.bindCancellationFun(outcome2 as E) } }
                                        )
                                        return@sc
                                    }
                                }
                            }
                        }
                        // The element has been successfully received.
                        else -> {
                            // Received on the retry of the original cell; handled the same way as
                            // the loop's success case.
                            segment.cleanPrev()
                            this.result = outcome
                            this.continuation = null
                            cont.resume(
                                true,
                                channel.onUndeliveredElement?.let { with(channel) { it.bindCancellationFun(outcome as E) } }
                            )
                        }
                    }
                }
                // The required element is retrieved.
                else -> {
                    // Received without suspending; the earlier segment is no longer needed.
                    segment.cleanPrev()
                    this.result = result
                    return true
                }
            }
        }
    }

    // Resumes the suspended hasNext() after the channel got closed.
    private fun resumeClosed() {
        // Called only while hasNext() is suspended, so the continuation is set.
        val cont = continuation!!
        continuation = null
        result = CHANNEL_CLOSED
        val cause = channel.closeCause
        if (cause == null) {
            cont.resumeWith(Result.success(false))
        } else {
            cont.resumeWith(Result.failure(cause))
        }
    }

    override fun next(): E {
        val result = result
        // Calling next() without a preceding hasNext() is an error.
        check(result !== NO_RECEIVE_RESULT) { "`hasNext()` has not been invoked" }
        // Resetting the result means each received element is returned once only.
        this.result = NO_RECEIVE_RESULT
        // After a close, next() throws the channel's receive exception.
        if (result === CHANNEL_CLOSED) throw recoverStackTrace(channel.receiveException)
        return result as E
    }

    /**
     * Does nothing when hasNext() is not suspended.
     */
    override fun invokeOnCancellation(segment: Segment<*>, index: Int) {
        continuation?.invokeOnCancellation(segment, index)
    }
}
