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
            C3OrderState.Submitted,
            C3OrderState.InProgress,
            C3OrderState.FulfillingReady,
            C3OrderState.Paid
        )
    }

    val pollingStates: Set<C3OrderState> by lazy {
        setOf(
            C3OrderState.Submitted,
            C3OrderState.InProgress,
            C3OrderState.FulfillingReady,
            C3OrderState.Paid
        )
    }

    val terminalStates: Set<C3OrderState> by lazy {
        setOf(
            C3OrderState.Fulfilled,
            C3OrderState.Cancelled
        )
    }

    val stopRoaPollingStates: Set<C3OrderState> by lazy {
        // InProgress and FulfillingReady stop ROA polling while still requiring regular polling;
        // Paid requires polling without stopping ROA polling.
        setOf(
            C3OrderState.InProgress,
            C3OrderState.FulfillingReady,
            C3OrderState.Fulfilled,
            C3OrderState.Cancelled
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
