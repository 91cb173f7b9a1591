// FlowSubscription and LiveDataSubscription are not public in their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataPublisher.LiveDataSubscription
import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.subscriptions.EmptySubscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.FlowSubscription
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

/**
 * Publisher whose subscribe behaviour depends on type. For a Flow, first and second hold the Flow
 * and a CoroutineContext; for the shared replay hub, an AtomicReference to the ReplayHub and a
 * Callable that builds its buffer; for LiveData, a LifecycleOwner and the LiveData.
 */
class SwitchablePublisher(
    val first: Any?,
    val second: Any?,
    val type: Int,
) : Publisher<Any?> {

    /**
     * The two-argument constructor always selects LiveData mode.
     */
    constructor(lifecycle: LifecycleOwner, liveData: LiveData<*>) : this(lifecycle, liveData, LIVEDATA)

    override fun subscribe(subscriber: Subscriber<in Any?>) {
        when (type) {
            SwitchablePublisher.KOTLINX_FLOW -> {
                // Each subscriber gets its own FlowSubscription, so each one collects the flow
                // separately in the given context.
                subscriber.onSubscribe(FlowSubscription(first as Flow<Any?>, subscriber, second as CoroutineContext))
            }
            SwitchablePublisher.MULTICAST -> {
                val replayHubRef = first as AtomicReference<ReplayHub?>
                // Creates the shared hub lazily; another subscriber may install one first.
                var hub: ReplayHub? = replayHubRef.get()
                while (hub == null) {
                    val buffer: ReplayBufferContract
                    try {
                        // A failing buffer factory leaves no hub installed. Fatal errors are
                        // rethrown, and any other error goes to the subscriber as onError after an
                        // empty subscription.
                        buffer = (second as Callable<*>).call() as ReplayBufferContract
                    } catch (ex: Throwable) {
                        Exceptions.throwIfFatal(ex)
                        EmptySubscription.error(ex, subscriber)
                        return
                    }
                    val newHub = ReplayHub(buffer)
                    // If another thread installed a hub first, the hub just built is dropped and
                    // the installed one is used. The loop only repeats if the reference reads null
                    // again.
                    hub = if (replayHubRef.compareAndSet(null, newHub)) newHub else replayHubRef.get()
                }
                val sub = ReplayInnerSubscription(hub, subscriber)
                // onSubscribe runs before the subscriber joins the array, so a subscriber that
                // cancels inside onSubscribe is caught by the disposal check below.
                subscriber.onSubscribe(sub)
                val subscribers = hub.subscribers
                while (true) {
                    val curSubs = subscribers.get() as Array<ReplayInnerSubscription?>
                    // A terminated hub accepts no new subscribers.
                    if (curSubs !== ReplayHub.TERMINATED as Any?) {
                        val n: Int = curSubs.size
                        // Copy-on-write: the array grows by one with the new subscription at the
                        // end; for example, 2 current subscribers give an array of 3. A failed
                        // compareAndSet rereads the array and retries.
                        val newSubs: Array<ReplayInnerSubscription?> = arrayOfNulls<ReplayInnerSubscription>(n + 1)
                        System.arraycopy(curSubs, 0, newSubs, 0, n)
                        newSubs.set(n, sub)
                        if (!subscribers.compareAndSet(curSubs, newSubs)) {
                            continue
                        }
                    }
                    // Also reached when the hub has terminated: the subscription is then not added
                    // to the array, but it still gets the replay.
                    if (sub.isDisposed()) {
                        hub.remove(sub)
                    } else {
                        hub.replay()
                        hub.buffer.subscribeTo(sub)
                    }
                    return
                }
            }
            else -> {
                val lifecycle = first as LifecycleOwner
                // The subscription ties the LiveData to the given lifecycle owner.
                subscriber.onSubscribe(
                    LiveDataSubscription(
                        subscriber,
                        lifecycle,
                        second as LiveData<Any?>,
                    )
                )
            }
        }
    }

    private companion object {

        private const val KOTLINX_FLOW = 0

        private const val MULTICAST = 1

        private const val LIVEDATA = 2
    }
}
