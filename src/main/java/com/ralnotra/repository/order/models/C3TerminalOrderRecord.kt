package com.ralnotra.repository.order.models

import kotlinx.serialization.Serializable

/**
 * Decoding fails on any absent key, including shortCode, which has no default.
 */
@Serializable
data class C3TerminalOrderRecord(
    val orderId: String,
    val state: String,
    val shortCode: String?,
    val timestampMs: Long,
    val isRoa: Boolean,
    /** Epoch ms at which this record expires. */
    val expiresAtMs: Long,
)
