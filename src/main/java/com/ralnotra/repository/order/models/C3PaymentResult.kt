/*
 * Carries a serializable payment result whose fields may all be absent.
 */
package com.ralnotra.repository.order.models

import kotlinx.serialization.Serializable

/**
 * Null defaults let missing keys decode without error.
 */
@Serializable
data class C3PaymentResult(
    val amount: Int? = null,
    val status: String? = null,
    val transactionData: Map<String, String>? = null,
)
