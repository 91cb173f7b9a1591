/*
 * Holds an invoice method's id and value, plus a nullable advanced method id and value.
 */
package com.ralnotra.repository.payments.models

data class CachedLastUsedInvoiceMethod(
    val invoiceMethodId: String,
    val advancedMethodId: String?,
    val invoiceMethodValue : String,
    val advancedMethodValue : String?,
)
