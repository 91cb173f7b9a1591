/*
 * Checks a value that is still being edited. A null value returns the default the caller passes
 * in. Any non-null value, even empty text, goes unchanged to the strict submit validator.
 */
package com.ralnotra.presentation.paymentsinvoicemethod.utils

import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceType

class InvoiceFieldEditedValidatorImpl(private val strictValidator: InvoiceFormSubmitValidator) : InvoiceFieldEditedValidator {

    override fun isInvoiceMethodValid(invoiceMethodValue: String?, invoiceMethodType: InvoiceType, default: Boolean): Boolean {
        invoiceMethodValue?.let {
            return strictValidator.isInvoiceMethodValid(invoiceMethodValue, invoiceMethodType)
        } ?: run {
            return default
        }
    }
}
