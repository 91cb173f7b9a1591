/*
 * Holds an id with its text, serializable through kotlinx.serialization.
 */
package com.ralnotra.repository.payments.datasources.models

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceModelValue(
    val id: String,
    val textValue: String,
)
