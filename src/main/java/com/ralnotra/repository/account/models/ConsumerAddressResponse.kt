/*
 * Serializable response model holding only a single address identifier string.
 */
package com.ralnotra.repository.account.models

import kotlinx.serialization.Serializable

@Serializable
data class ConsumerAddressResponse(
    val addressId: String,
)
