/*
 * Serves exactly one snapshot-flow subscription. The first channel passed to readObserverFor
 * becomes the owner, and any other channel then makes readObserverFor or watch throw. watch
 * collects watched objects into working fields, and commitSubscriptionChanges publishes them under
 * lock a. An apply observer is registered when the manager is built and released in dispose, which
 * also clears every field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.collection.MutableScatterSet
import androidx.collection.mutableScatterSetOf
import androidx.compose.runtime.SnapshotFlowManagerImpl
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.throwIllegalStateException
import kotlinx.coroutines.channels.SendChannel

// Tracks the objects read by a single subscription; the committed state is guarded by the
// inherited lock [a].
class SingleSubscriptionFlowManager : SnapshotFlowManagerImpl() {
    /**
     * Committed copies of the working pair below. They are written only while holding lock a.
     */
    @JvmField
    var committedSoleObject: Any? = null

    @JvmField
    var workingSoleObject: Any? = null

    @JvmField
    var committedWatchSet: MutableScatterSet<Any>? = null

    @JvmField
    var workingWatchSet: MutableScatterSet<Any>? = null

    /**
     * Set by the first readObserverFor call and cleared in dispose.
     */
    @JvmField
    var subscriptionChannel: SendChannel<*>? = null

    @JvmField
    val readObserver = LambdaDispatcher7(this, 16)

    /**
     * Registered on construction; only dispose unregisters it.
     */
    @JvmField
    val applyObserverHandle: ObserverHandle = Snapshot.registerApplyObserver(
        DispatchLambda2(this, 3)
    )

    override fun watch(channel: SendChannel<*>, watched: Any) {
        // readObserverFor must have bound this channel first. A null subscriptionChannel also
        // fails this check.
        if (this.subscriptionChannel != channel) {
            throwIllegalStateException("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
        }
        // A lone watched object is kept by itself; a second one upgrades to a set, after which
        // workingSoleObject stays null.
        val currentSet = this.workingWatchSet
        val soleObj = this.workingSoleObject
        if (currentSet == null) {
            if (soleObj == null) {
                this.workingSoleObject = watched
            } else {
                val set = mutableScatterSetOf<Any>().apply {
                    add(soleObj); add(watched)
                }
                this.workingWatchSet = set
                this.workingSoleObject = null
            }
        } else {
            if (soleObj != null) {
                throwIllegalStateException("workingSoleWatchedObject must be null when workingWatchSet is non-null")
            }
            currentSet.add(watched)
        }
    }

    override fun clearWatchSet(channel: SendChannel<*>) {
        // The channel argument is not checked, so both working fields simply reset and the next
        // watch starts again with a single object.
        this.workingSoleObject = null
        this.workingWatchSet = null
    }

    override fun commitSubscriptionChanges() {
        // For example, if the working set holds {A, B} and nothing is committed yet, a fresh empty
        // set is made, {A, B} becomes committed, and the empty set becomes the working one.
        synchronized(a) {
            // The previous committed set is handed back as the next working set.
            this.committedSoleObject = this.workingSoleObject
            if (this.workingWatchSet == null) {
                this.committedWatchSet = null
            } else {
                var set = this.committedWatchSet
                if (set == null) {
                    set = mutableScatterSetOf()
                    this.committedWatchSet = set
                }
                this.committedWatchSet = this.workingWatchSet
                this.workingWatchSet = set
            }
        }
    }

    override fun dispose() {
        // The working fields are cleared outside the lock, while the channel and the committed
        // state are cleared under it.
        this.applyObserverHandle.dispose()
        this.workingSoleObject = null
        this.workingWatchSet = null
        synchronized(a) {
            this.subscriptionChannel = null
            this.committedSoleObject = null
            this.committedWatchSet = null
        }
    }

    override fun readObserverFor(channel: SendChannel<*>): Function1<Any, Unit> {
        val subscriptionChannel = this.subscriptionChannel
        // Calling again with the same channel is allowed and returns the same observer.
        if (subscriptionChannel != null && subscriptionChannel != channel) {
            throwIllegalStateException("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
        }
        this.subscriptionChannel = channel
        return readObserver
    }
}
