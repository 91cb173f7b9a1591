/*
 * Stores two things: the last selected invoice method and a list of saved method values. The last
 * selection can be removed without touching the list.
 */
package com.ralnotra.repository.payments.datasources

import com.ralnotra.repository.payments.datasources.models.InvoiceModelValue

internal interface PaymentsSharedStorageDataSource {
    fun getLastSelectedInvoiceMethod(): InvoiceModelValue?
    fun getSavableInvoiceMethods(): List<InvoiceModelValue>
    fun saveSelectedLastInvoiceMethod(invoiceMethodItem: InvoiceModelValue)
    fun saveSavableInvoiceMethods(invoiceMethods: List<InvoiceModelValue>)
    fun clearLastSelectedInvoiceMethod()
}
