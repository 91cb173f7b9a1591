/*
 * Declares the contract for invoice methods in payments. The method list and display data come
 * from remote configuration. A persisted last selection and a list of saved per-method values come
 * from storage. A separate session cache is set and cleared by callers. Get and save calls are
 * paired for the persisted selection and for the session cache.
 */
package com.ralnotra.repository.payments

import com.ralnotra.repository.payments.datasources.models.InvoiceModelValue
import com.ralnotra.repository.payments.models.CachedLastUsedInvoiceMethod
import com.ralnotra.repository.payments.models.InvoiceMethodItem
import com.ralnotra.repository.payments.models.LatestUsedInvoiceMethod

interface PaymentsRepository {
    fun getInvoiceMethods(): List<InvoiceMethodItem>
    fun getLastSelectedInvoiceMethod(): InvoiceModelValue?
    fun getLatestUsedInvoiceMethod(): LatestUsedInvoiceMethod
    fun saveSavableInvoiceMethod(invoiceMethodId: String, invoiceMethodValue: String)
    fun getCachedInvoiceMethod(): CachedLastUsedInvoiceMethod?
    fun saveCachedInvoiceMethod(invoiceMethodId: String, invoiceMethodValue: String, advancedMethodId: String?, advancedMethodValue: String?)
    fun clearCachedInvoiceMethod()
    fun clearLatestUsedInvoiceMethod()
}
