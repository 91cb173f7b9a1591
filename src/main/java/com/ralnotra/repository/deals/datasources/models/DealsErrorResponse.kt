package com.ralnotra.repository.deals.datasources.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The error body of the offer and loyalty calls: a title and the errors the server lists.
 */
@Serializable
data class DealsErrorResponse(
    val title: String? = null,
    val errors: JsonElement? = null
)
