/*
 * Persists invoice-method values as JSON in SharedStorage under two keys. One key holds the single
 * last selected value and the other holds the list of saved values. Reads return null or an empty
 * list when nothing is stored. Writes replace the whole stored value.
 */
package com.ralnotra.repository.payments.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.repository.payments.datasources.models.InvoiceModelValue
import kotlinx.serialization.builtins.ListSerializer

internal class PaymentsSharedStorageDataSourceImpl(
    private val sharedStorage: SharedStorage
) : PaymentsSharedStorageDataSource {

    /**
     * Each key pairs a storage name with the serializer used to write and read it; renaming a key
     * leaves values saved under the old name unread.
     */
    object InvoiceMethodItemKeys {
        val LAST_SELECTED_INVOICE_METHOD = JsonKey<InvoiceModelValue>(
            key = "com.ralnotra.repository.payments.invoice_methods.last_selected_invoice_method",
            serializer = InvoiceModelValue.serializer(),
        )

        val SAVABLE_INVOICE_METHODS = JsonKey<List<InvoiceModelValue>>(
            key = "com.ralnotra.repository.payments.invoice_methods.savable_invoice_methods",
            serializer = ListSerializer(InvoiceModelValue.serializer()),
        )
    }

    /**
     * Passes on getOrNull's result, including null when nothing is stored.
     */
    override fun getLastSelectedInvoiceMethod(): InvoiceModelValue? {
        val latestUsedInvoiceMethod = sharedStorage.getOrNull(InvoiceMethodItemKeys.LAST_SELECTED_INVOICE_METHOD)
        return if (latestUsedInvoiceMethod != null) latestUsedInvoiceMethod else null
    }

    /**
     * Turns a null read into an empty list, so callers can search and append without null checks.
     */
    override fun getSavableInvoiceMethods(): List<InvoiceModelValue> =
        sharedStorage.getOrNull(InvoiceMethodItemKeys.SAVABLE_INVOICE_METHODS).orEmpty()

    /**
     * Overwrites any previous selection.
     */
    override fun saveSelectedLastInvoiceMethod(invoiceMethodItem: InvoiceModelValue) {
        sharedStorage.put(InvoiceMethodItemKeys.LAST_SELECTED_INVOICE_METHOD, invoiceMethodItem)
    }

    /**
     * Stores the full list each time, so the caller must pass every entry it wants kept.
     */
    override fun saveSavableInvoiceMethods(invoiceMethods: List<InvoiceModelValue>) {
        sharedStorage.put(InvoiceMethodItemKeys.SAVABLE_INVOICE_METHODS, invoiceMethods)
    }

    /**
     * Removes only the last selection; the saved list stays in storage.
     */
    override fun clearLastSelectedInvoiceMethod() {
        sharedStorage.remove(InvoiceMethodItemKeys.LAST_SELECTED_INVOICE_METHOD)
    }
}
