/*
 * A plain value holding an invoice method's id, name and entered text.
 */
package com.ralnotra.repository.payments.models

data class LatestUsedInvoiceMethod(
    val id: String,
    val name: String,
    val textValue: String
)
