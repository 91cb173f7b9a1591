/*
 * Serializable value pairing a proposition id with an optional instance id, compared by value.
 */
package com.ralnotra.core.c3

import kotlinx.serialization.Serializable

@Serializable
data class C3OfferId(
    val propositionId: String,
    val instanceId: String?
)
