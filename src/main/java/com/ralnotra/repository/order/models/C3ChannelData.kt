/*
 * Serializable channel record with a name that may be null and an isRoa flag.
 */
package com.ralnotra.repository.order.models

import kotlinx.serialization.Serializable

@Serializable
data class C3ChannelData(
    val name: String?,
    val isRoa: Boolean
)
