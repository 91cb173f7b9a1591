/*
 * Feeds a reactive-streams Publisher into LiveData. Becoming active subscribes a fresh subscriber
 * kept in an atomic reference. Becoming inactive takes that subscriber out and cancels it.
 */
package com

import androidx.lifecycle.LiveData
import androidx.lifecycle.`PublisherLiveData$LiveDataSubscriber`

import java.util.concurrent.atomic.AtomicReference

import org.reactivestreams.Publisher

class PublisherBackedLiveData(val publisher: Publisher<Any?>) : LiveData<Any?>() {
    val subscriberRef = AtomicReference<`PublisherLiveData$LiveDataSubscriber`?>()

    override fun onActive() {
        val newSubscriber = `PublisherLiveData$LiveDataSubscriber`(this)
        subscriberRef.set(newSubscriber)
        publisher.subscribe(newSubscriber)
    }

    override fun onInactive() {
        subscriberRef.getAndSet(null)?.cancelSubscription()
    }
}
