/*
 * Serializable payment continuation details; each field is optional and defaults to null when
 * absent.
 */
package com.ralnotra.repository.order.models

import kotlinx.serialization.Serializable

@Serializable
data class C3PaymentContinuationData(
    val providerId: String? = null,
    val methodId: String? = null,
    val b64ProviderMethodSpecificData: String? = null
)
