/*
 * Enumerates five failure reasons, used as the payload of a failed tracker status.
 */
package com.ralnotra.presentation.c3orderstatustracker.models

enum class TrackerFailureReason {
    Timeout,
    StoreClosed,
    AvailabilityChanged,
    PodClosed,
    Generic
}
