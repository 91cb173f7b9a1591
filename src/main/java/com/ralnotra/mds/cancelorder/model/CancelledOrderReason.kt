/*
 * Pairs a cancellation reason's name with an analytics string.
 */
package com.ralnotra.mds.cancelorder.model

data class CancelledOrderReason (
    val name: String,
    val analytics: String,
)
