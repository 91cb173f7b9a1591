/*
 * Maps repository invoice method types onto the presentation enum; from never returns NoInvoice,
 * and an Unknown type throws IllegalArgumentException instead of mapping.
 */
package com.ralnotra.presentation.paymentsinvoicemethod.models

import com.ralnotra.repository.payments.models.InvoiceMethodItemType

enum class InvoiceType {
    Barcode, Donation, UniformCode, CitizenCode, NoInvoice ;
    companion object {
        fun from(invoiceMethodType: InvoiceMethodItemType) = when(invoiceMethodType) {
            InvoiceMethodItemType.Barcode -> Barcode
            InvoiceMethodItemType.Donation -> Donation
            InvoiceMethodItemType.UniformCode -> UniformCode
            InvoiceMethodItemType.CitizenCode -> CitizenCode
            InvoiceMethodItemType.Unknown -> throw IllegalArgumentException("Invoice method type should never be unknown")
        }
    }
}
