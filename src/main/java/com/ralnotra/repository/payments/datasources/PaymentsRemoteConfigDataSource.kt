/*
 * Supplies the invoice-method settings held in remote configuration: a show flag and the list of
 * available methods.
 */
package com.ralnotra.repository.payments.datasources

import com.ralnotra.repository.payments.datasources.models.InvoiceMethodResponseItem

internal interface PaymentsRemoteConfigDataSource {
    fun getShowInvoiceMethod(): Boolean
    fun getInvoiceMethodsList(): List<InvoiceMethodResponseItem>
}
