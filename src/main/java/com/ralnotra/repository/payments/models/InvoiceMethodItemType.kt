/*
 * Maps the data-source invoice method type one-to-one onto this package's enum. InvoiceMethodItem
 * and its advanced options use that enum for their type fields.
 */
package com.ralnotra.repository.payments.models

import com.ralnotra.repository.payments.datasources.models.InvoiceMethodResponseItem

enum class InvoiceMethodItemType {
    Barcode,
    Donation,
    UniformCode,
    CitizenCode,
    Unknown;

    companion object {
        internal fun from(invoiceMethodType: InvoiceMethodResponseItem.InvoiceMethodItemResponseType): InvoiceMethodItemType {
            // The when has no else branch, so a new response type will not compile until it is
            // mapped here; Unknown maps to Unknown and is not a catch-all.
            return when (invoiceMethodType) {
                InvoiceMethodResponseItem.InvoiceMethodItemResponseType.Barcode -> Barcode
                InvoiceMethodResponseItem.InvoiceMethodItemResponseType.Donation -> Donation
                InvoiceMethodResponseItem.InvoiceMethodItemResponseType.CitizenCode -> CitizenCode
                InvoiceMethodResponseItem.InvoiceMethodItemResponseType.UniformCode -> UniformCode
                InvoiceMethodResponseItem.InvoiceMethodItemResponseType.Unknown -> Unknown
            }
        }
    }
}
