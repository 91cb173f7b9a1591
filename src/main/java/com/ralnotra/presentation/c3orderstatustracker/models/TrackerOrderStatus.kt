/*
 * A closed status hierarchy: five stateless singletons, plus Failed, the only case that carries
 * data.
 */
package com.ralnotra.presentation.c3orderstatustracker.models

/**
 * Domain models for order status tracker.
 */
sealed class TrackerOrderStatus {
    data object OrderPlaced : TrackerOrderStatus()
    data object Preparing : TrackerOrderStatus()
    data object Ready : TrackerOrderStatus()
    data object Complete : TrackerOrderStatus()
    data object Cancelled : TrackerOrderStatus()
    /**
     * Failed values are equal when their reasons match, so Failed(Timeout) equals Failed(Timeout).
     */
    data class Failed(val reason: TrackerFailureReason) : TrackerOrderStatus()
}
