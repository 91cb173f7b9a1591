/*
 * Contract for checking an invoice method value that may still be null while being edited.
 */
package com.ralnotra.presentation.paymentsinvoicemethod.utils

import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceType

interface InvoiceFieldEditedValidator {
    fun isInvoiceMethodValid(invoiceMethodValue: String?, invoiceMethodType: InvoiceType, default: Boolean): Boolean
}
