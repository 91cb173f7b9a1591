/*
 * Contract for checking a non-null invoice method value against the rules of its type.
 */
package com.ralnotra.presentation.paymentsinvoicemethod.utils

import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceType

interface InvoiceFormSubmitValidator {
    fun isInvoiceMethodValid(invoiceMethodValue: String, invoiceMethodType: InvoiceType): Boolean
}
