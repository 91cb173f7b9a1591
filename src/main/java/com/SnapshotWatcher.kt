/*
 * Collects subscription changes from channels and applies them to a shared scope map. watch and
 * clearWatchSet only append entries to pendingChanges. commitSubscriptionChanges replays those
 * entries in queue order under lock a, adding a channel with a value or removing the channel, and
 * then empties the queue. Read observers are created once per channel and cached. An apply
 * observer is registered when the object is built, and dispose removes it and clears every
 * collection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.collection.mutableScatterMapOf
import androidx.collection.mutableScatterSetOf
import androidx.compose.runtime.SnapshotFlowManagerImpl
import androidx.compose.runtime.collection.ScopeMap
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.channels.SendChannel

/**
 * Snapshot flow manager that queues watch and clear requests from channels and applies them to
 * the scope map under the shared lock.
 */
class SnapshotWatcher : SnapshotFlowManagerImpl() {
    /**
     * Changed only in commitSubscriptionChanges and dispose, both times while holding lock a.
     */
    @JvmField
    val scopeMap: MutableScatterMap<Any, Any> = ScopeMap.`constructor_impl$default`(null, 1, null)
    /**
     * Entries are replayed in the order they were queued, so a clear and a watch for the same
     * channel take effect in that order.
     */
    @JvmField
    val pendingChanges = ArrayList<SubscriptionChange>()
    @JvmField
    val watchSet: MutableScatterSet<Any> = mutableScatterSetOf()
    @JvmField
    val readObservers: MutableScatterMap<SendChannel<*>, Function1<Any, Unit>> = mutableScatterMapOf()
    /**
     * Registered as soon as the object is built and stays registered until dispose.
     */
    @JvmField
    val applyObserverHandle: ObserverHandle = Snapshot.registerApplyObserver(ApplyObserverLambda(this, 11))

    override fun clearWatchSet(channel: SendChannel<*>) {
        val w = SendChannelHolder(channel)
        pendingChanges.add(w)
    }

    override fun watch(channel: SendChannel<*>, value: Any) {
        val v = ChannelSender(channel, value)
        pendingChanges.add(v)
    }

    override fun readObserverFor(channel: SendChannel<*>): Function1<Any, Unit> {
        val readObservers = this.readObservers
        // The first request for a channel creates the observer and caches it; later requests for
        // that channel return the same instance.
        var function = readObservers[channel]
        if (function == null) {
            function = ReadObserverLambda(this, channel, 16)
            readObservers[channel] = function
        }
        return function
    }

    override fun commitSubscriptionChanges() {
        synchronized(a) {
            pendingChanges.forEach {
                when (it) {
                    is ChannelSender -> {
                        val v = it
                        ScopeMap.add_impl(scopeMap, v.channel, v.value)
                    }

                    is SendChannelHolder -> {
                        val v = it
                        ScopeMap.removeScope_impl(scopeMap, v.channel)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        // Emptied after the replay so each queued change is applied once.
        pendingChanges.clear()
    }

    override fun dispose() {
        // The apply observer is removed first, so no further apply notifications arrive while the
        // collections are cleared.
        applyObserverHandle.dispose()
        pendingChanges.clear()
        readObservers.clear()
        synchronized(a) {
            ScopeMap.clear_impl(scopeMap)
        }
    }
}
