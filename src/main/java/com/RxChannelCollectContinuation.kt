@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import io.reactivex.ObservableSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.rx2.collect

/**
 * Continuation for the `collect` extension on [ObservableSource]; it holds the channel, its
 * iterator and the action while that call is suspended.
 */
class RxChannelCollectContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * These fields hold collect's state between suspensions; this class never reads or writes
     * them.
     */
    var value: Any? = null
    var transform: ((Any?) -> Unit)? = null
    var state: Any? = null

    var channel: ReceiveChannel<Any?>? = null
    var current: Any? = null
    var iterator: ChannelIterator<Any?>? = null

    /**
     * Never read or written in this class.
     */
    var indexA: Int = 0
    var indexB: Int = 0
    var indexC: Int = 0
    var indexD: Int = 0

    var result: Result<Any?> = Result.success(null)
    var resultFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while keeping other flag bits. Receiver and action are passed as null,
        // so only this continuation carries the call.
        this.resultFlags = resultFlags or 0x80000000.toInt()
        // Passes this continuation straight to collect so it resumes from the saved state.
        return (ObservableSource<Any?>::collect
            as (ObservableSource<Any?>?, ((Any?) -> Unit)?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
