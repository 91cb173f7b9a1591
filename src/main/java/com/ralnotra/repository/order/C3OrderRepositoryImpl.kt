/*
 * Keeps the single active order in a state flow, saved to local storage, and moves it through its
 * lifecycle using server snapshots. initialize restores a stored order once: a terminal one is
 * discarded, and any other is published and, if its state needs it, polled in a coroutine launched
 * in the injected scope. refreshActiveOrder fetches the order, merges and publishes it, then
 * retires it, starts polling or stops polling, depending on its state. updateOrderState stops
 * polling, sends the desired state, and retires the order if the result is terminal. Retiring
 * saves a terminal record that expires ten minutes later, clears the stored order and empties the
 * flow.
 */
package com.ralnotra.repository.order

import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.order.consts.DummyOrderDetails
import com.ralnotra.repository.order.consts.DummyRecentOrders
import com.ralnotra.repository.order.datasources.C3MopNetworkDataSource
import com.ralnotra.repository.order.datasources.C3OrderLocalStorageDataSource
import com.ralnotra.repository.order.datasources.C3OrderRemoteConfigDataSource
import com.ralnotra.repository.order.datasources.C3TerminalOrderLocalStorageDataSource
import com.ralnotra.repository.order.models.C3ActiveOrder
import com.ralnotra.repository.order.models.C3OrderState
import com.ralnotra.repository.order.models.C3OrderStateBehavior
import com.ralnotra.repository.order.models.C3TerminalOrderRecord
import com.ralnotra.repository.order.models.OrderDetails
import com.ralnotra.repository.order.models.RecentOrderItem
import io.github.aakira.napier.Napier
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.OrderPollingLambda
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class C3OrderRepositoryImpl(
    internal val networkDataSource: C3MopNetworkDataSource,
    private val localDataSource: C3OrderLocalStorageDataSource,
    private val terminalOrderLocalDataSource: C3TerminalOrderLocalStorageDataSource,
    internal val remoteConfigDataSource: C3OrderRemoteConfigDataSource,
    private val scope: CoroutineScope,
) : C3OrderRepository {

    companion object {
        private const val TAG = "C3OrderRepository"
        /** Lifetime of a terminal order record, counted from its retirement. */
        private const val TERMINAL_THANK_YOU_TTL_MS = 10L * 60L * 1000L

        /**
         * Builds epoch milliseconds from whole seconds plus the truncated millisecond part of the
         * nanoseconds; for example, 5 s and 123,456,789 ns give 5,000 + 123 = 5,123.
         */
        @OptIn(ExperimentalTime::class)
        internal fun nowMillis(): Long {
            val instant = Clock.System.now()
            return instant.epochSeconds * 1000 + instant.nanosecondsOfSecond / 1_000_000
        }
    }

    /**
     * Null means there is no active order; within this class it is written only by initialize,
     * updateActiveOrder and retireActiveOrder.
     */
    internal val mutableActiveOrder = MutableStateFlow<C3ActiveOrder?>(null)
    override val activeOrder: StateFlow<C3ActiveOrder?> = mutableActiveOrder.asStateFlow()

    /**
     * Read from remote config on every access, with no caching here.
     */
    override val maximumRecentOrders: Int
        get() = remoteConfigDataSource.maximumRecentOrders

    override suspend fun getOrderDetails(orderId: String, checkInCode: String?): OrderDetails? =
        DummyOrderDetails.getOrderById(orderId)

    override suspend fun getRecentOrders(): List<RecentOrderItem>? =
        DummyRecentOrders.getOrders()

    override val showDisclaimerText: Boolean
        get() = remoteConfigDataSource.showDisclaimerText

    override val showNavigationChevron: Boolean
        get() = remoteConfigDataSource.showNavigationChevron

    /**
     * Taken by initialize so that concurrent calls restore the stored order only once.
     */
    private val stateMutex = Mutex()
    private var pollingJob: Job? = null
    /**
     * Checked and set only while stateMutex is held.
     */
    private var initialized = false

    override suspend fun initialize() {
        stateMutex.withLock {
            // Returning from inside withLock still releases the lock.
            if (initialized) return
            val persisted = localDataSource.loadActiveOrder()
            if (persisted != null) {
                // A stored terminal order is removed from storage without being published, and no
                // terminal record is written for it.
                if (C3OrderStateBehavior.isTerminal(persisted.state)) {
                    localDataSource.clearActiveOrder()
                } else {
                    mutableActiveOrder.value = persisted
                    if (C3OrderStateBehavior.requiresPolling(persisted.state)) {
                        // Any earlier polling coroutine is cancelled before being replaced, so
                        // only the newest one stays referenced.
                        pollingJob?.cancel()
                        pollingJob = scope.launch {
                            Napier.d(tag = TAG) { "Resuming polling for order ${persisted.orderId}" }
                            // Calls OrderPollingLambda with this repository and the order id, then
                            // invokes it with the launched coroutine's scope.
                            OrderPollingLambda(this@C3OrderRepositoryImpl, persisted.orderId)(this)
                        }
                    }
                }
            }
            // Set even when nothing was stored, so later calls skip the storage read.
            initialized = true
        }
    }

    override fun isOrderCancellable(state: C3OrderState): Boolean =
        C3OrderStateBehavior.isCancellable(state)

    override suspend fun refreshActiveOrder(orderId: String): C3ActiveOrder {
        val fetchedRaw = networkDataSource.getOrderSummary(orderId)
        // Throws IllegalArgumentException before anything is published if the server answers for a
        // different order.
        require(fetchedRaw.orderId == orderId) {
            "Order summary id mismatch: expected $orderId was ${fetchedRaw.orderId}"
        }
        // The server's lastUpdated is replaced with the local clock time.
        val fetched = fetchedRaw.copy(lastUpdated = nowMillis())
        // A zero totalDue in the fetched copy keeps the previously held total.
        val merged = mergeC3ActiveOrderSnapshot(
            existing = mutableActiveOrder.value,
            incoming = fetched,
        )
        // The order is published and saved before any retirement, so observers see the terminal
        // state before the flow turns null.
        updateActiveOrder(merged)

        // Terminal wins first; otherwise a polling state restarts polling, and any other state
        // stops it.
        if (C3OrderStateBehavior.isTerminal(merged.state)) {
            retireActiveOrder(merged)
        } else if (C3OrderStateBehavior.requiresPolling(merged.state)) {
            pollingJob?.cancel()
            pollingJob = scope.launch {
                Napier.d(tag = TAG) { "Starting polling for order $orderId" }
                OrderPollingLambda(this@C3OrderRepositoryImpl, orderId)(this)
            }
        } else {
            pollingJob?.cancel()
            pollingJob = null
        }
        return merged
    }

    @Throws(KmmException::class)
    override suspend fun updateOrderState(
        orderId: String,
        desiredState: C3OrderState
    ): C3ActiveOrder {
        // Polling is stopped before the network call and never restarted here, even for a
        // non-terminal result. If the call throws, the in-memory order stays unchanged.
        pollingJob?.cancel()
        pollingJob = null

        val updatedFromServer = networkDataSource.updateOrderState(orderId, desiredState)
        val current = mutableActiveOrder.value

        return if (current != null && current.orderId == orderId) {
            // When the state is unchanged, nothing is published or saved.
            if (current.state == updatedFromServer.state) {
                current
            } else {
                // Only the state is taken from the server; the other fields of the held order are
                // kept.
                val updated = current.copy(state = updatedFromServer.state)
                updateActiveOrder(updated)
                if (C3OrderStateBehavior.isTerminal(updated.state)) {
                    retireActiveOrder(updated)
                }
                updated
            }
        } else {
            // Not the order held in memory: adopt the server's copy
            updateActiveOrder(updatedFromServer)
            // The server's copy is shown and saved to local storage; retiring it below clears both.
            if (C3OrderStateBehavior.isTerminal(updatedFromServer.state)) {
                retireActiveOrder(updatedFromServer)
            }
            updatedFromServer
        }
    }

    internal suspend fun retireActiveOrder(order: C3ActiveOrder) {
        pollingJob?.cancel()
        pollingJob = null
        val retiredAtMs = nowMillis()
        // The record's expiry is the retirement time plus 600,000 ms; for example, retiring at
        // 1,000,000 gives an expiresAtMs of 1,600,000.
        terminalOrderLocalDataSource.save(
            C3TerminalOrderRecord(
                orderId = order.orderId,
                state = order.state.rawValue,
                shortCode = order.shortCode,
                timestampMs = retiredAtMs,
                isRoa = order.isRoa,
                expiresAtMs = retiredAtMs + TERMINAL_THANK_YOU_TTL_MS,
            ),
        )
        localDataSource.clearActiveOrder()
        // The flow is emptied last, after both storage writes.
        mutableActiveOrder.value = null
    }

    /** Stops the polling job (the poll itself calls this once its order no longer needs polling). */
    internal fun stopPollingInternal() {
        pollingJob?.cancel()
        pollingJob = null
    }

    internal suspend fun updateActiveOrder(order: C3ActiveOrder) {
        val previous = mutableActiveOrder.value
        // Observers get the new value before it is saved to local storage.
        mutableActiveOrder.value = order
        localDataSource.saveActiveOrder(order)
        // Compares raw values, so the first order after null also logs, as "null -> X".
        if (previous?.state?.rawValue != order.state.rawValue) {
            Napier.d(tag = TAG) { "Active order state changed: ${previous?.state?.rawValue} -> ${order.state.rawValue}" }
        }
    }
}
