/*
 * Serializable country record; code and name default to null when absent.
 */
package com.ralnotra.repository.market.models

import kotlinx.serialization.Serializable

@Serializable
data class Country(
    val code: String? = null,
    val name: String? = null
)
