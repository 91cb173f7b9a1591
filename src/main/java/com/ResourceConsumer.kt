package com

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.observable.ObserverResourceWrapper
import io.reactivex.internal.subscribers.SubscriberResourceWrapper
import java.util.concurrent.ConcurrentLinkedQueue

/** Consumer that, by [kind], queues the value, hands a disposable to a resource wrapper, runs an action or passes the value to a function. */
class ResourceConsumer(
    val target: Any,
    val kind: Int
) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    @Throws(Exception::class)
    override fun accept(value: Any) {
        // Any kind above 3 treats the target as a one-argument function and discards its result.
        when (kind) {
            // Offering to this unbounded queue always succeeds, so the result is ignored.
            0 -> (target as ConcurrentLinkedQueue<Any>).offer(value)
            // Kinds 1 and 3 require the value to be a Disposable.
            1 -> (target as SubscriberResourceWrapper<*>).setResource(value as Disposable)
            2 -> (target as Action).run()
            3 -> (target as ObserverResourceWrapper<*>).setResource(value as Disposable)
            else -> (target as (Any) -> Any?).invoke(value)
        }
    }
}
