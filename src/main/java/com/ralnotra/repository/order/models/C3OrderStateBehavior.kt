package com.ralnotra.repository.order.models

/**
 * Predicates for working with [C3OrderState].
 *
 * - [isCancellable]: true if the given order state allows cancellation.
 * - [isTerminal]: treats unknown states as terminal, plus the states in [terminalStates].
 * - [requiresPolling]: returns true for states we should keep polling on.
 * - [shouldStopRoaPolling]: true for states at which ROA polling stops.
 */
object C3OrderStateBehavior {
    val cancellableStates: Set<C3OrderState> by lazy {
        setOf(
            C3OrderState.Received,
            C3OrderState.InProgress,
            C3OrderState.ReadyForPickup,
            C3OrderState.CheckoutRequested,
            C3OrderState.Paid
        )
    }

    val pollingStates: Set<C3OrderState> by lazy {
        setOf(
            C3OrderState.Received,
            C3OrderState.InProgress,
            C3OrderState.ReadyForPickup,
            C3OrderState.Paid
        )
    }

    /**
     * CheckoutRequested is also in cancellableStates, so a terminal state can still report itself
     * as cancellable.
     */
    val terminalStates: Set<C3OrderState> by lazy {
        setOf(
            C3OrderState.PickedUp,
            C3OrderState.Cancelled,
            C3OrderState.CheckoutRequested
        )
    }

    val stopRoaPollingStates: Set<C3OrderState> by lazy {
        // InProgress and ReadyForPickup stop ROA polling while still requiring regular polling;
        // Paid requires polling without stopping ROA polling.
        setOf(
            C3OrderState.InProgress,
            C3OrderState.ReadyForPickup,
            C3OrderState.PickedUp,
            C3OrderState.Cancelled,
            C3OrderState.CheckoutRequested
        )
    }

    fun isCancellable(state: C3OrderState): Boolean = state in cancellableStates

    fun isTerminal(state: C3OrderState): Boolean =
        when {
            // Unknown is terminal here, yet neither cancellable nor polled.
            state is C3OrderState.Unknown -> true
            state in terminalStates -> true
            else -> false
        }

    fun requiresPolling(state: C3OrderState): Boolean = state in pollingStates

    fun shouldStopRoaPolling(state: C3OrderState): Boolean = state in stopRoaPollingStates
}
