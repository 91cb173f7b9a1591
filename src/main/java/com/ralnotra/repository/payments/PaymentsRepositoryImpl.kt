/*
 * Builds the invoice-method list from the remote config list. Each item is pre-filled from either
 * the session cache or the persisted last selection, with the session cache taking priority. Two
 * pieces of mutable state are held: the last built list and the session cache.
 * getLatestUsedInvoiceMethod rebuilds the list before it resolves a display name, so that call
 * also refreshes the stored list.
 */
package com.ralnotra.repository.payments

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.utils.replace
import com.ralnotra.repository.payments.datasources.PaymentsRemoteConfigDataSource
import com.ralnotra.repository.payments.datasources.PaymentsSharedStorageDataSource
import com.ralnotra.repository.payments.datasources.models.InvoiceModelValue
import com.ralnotra.repository.payments.models.CachedLastUsedInvoiceMethod
import com.ralnotra.repository.payments.models.InvoiceMethodItem
import com.ralnotra.repository.payments.models.LatestUsedInvoiceMethod

internal class PaymentsRepositoryImpl(
    private val remoteConfigDataSource: PaymentsRemoteConfigDataSource,
    private val sharedStorageDataSource: PaymentsSharedStorageDataSource,
    private val remoteStringRepository: RemoteStringRepository
) : PaymentsRepository {

    /**
     * Holds the last list built while the remote flag was on; it is returned unchanged when the
     * flag is off.
     */
    private var invoiceMethods: List<InvoiceMethodItem> = emptyList()
    /**
     * Memory-only session choice; it is lost with this instance and never written to storage.
     */
    private var cachedInvoiceMethod: CachedLastUsedInvoiceMethod? = null

    override fun getInvoiceMethods(): List<InvoiceMethodItem> {
        val showInvoiceMethod = remoteConfigDataSource.getShowInvoiceMethod()

        if (showInvoiceMethod) {
            val invoiceMethods = remoteConfigDataSource.getInvoiceMethodsList()
            val latestUsedInvoiceMethod = sharedStorageDataSource.getLastSelectedInvoiceMethod()
            val hasCachedInvoiceMethod = cachedInvoiceMethod != null

            // A session cache overrides the persisted selection. For example, with cached id "A"
            // and stored id "B", item A receives the cached text and item B receives none.
            val selectedMethod = if (hasCachedInvoiceMethod) {
                InvoiceModelValue(id = cachedInvoiceMethod!!.invoiceMethodId, textValue = cachedInvoiceMethod!!.invoiceMethodValue)
            } else {
                latestUsedInvoiceMethod
            }

            // The advanced option is only taken from the session cache, and only when it has an
            // advanced id. A missing advanced value becomes an empty string.
            val rememberedInvoiceMethod = if (hasCachedInvoiceMethod && cachedInvoiceMethod!!.advancedMethodId != null) {
                InvoiceModelValue(id = cachedInvoiceMethod!!.advancedMethodId!!, textValue = cachedInvoiceMethod!!.advancedMethodValue.orEmpty())
            } else null

            // Only the item whose id matches selectedMethod gets a text value, and its toggle is
            // on only when that selection came from storage rather than the cache. Every item
            // receives the same advanced option.
            this.invoiceMethods = invoiceMethods.map { item ->
                InvoiceMethodItem.from(
                    response = item,
                    toggleEnabled = selectedMethod?.id == item.id && !hasCachedInvoiceMethod,
                    textValue = if (selectedMethod?.id == item.id) selectedMethod?.textValue.orEmpty() else "",
                    sessionCachedAdvancedOption = rememberedInvoiceMethod
                )
            }
        }
        // This refers to the field, because the local list exists only inside the if block. With
        // the flag off, the result is the previous list, or empty if no list was ever built.
        return invoiceMethods
    }

    override fun getLastSelectedInvoiceMethod(): InvoiceModelValue? =
        sharedStorageDataSource.getLastSelectedInvoiceMethod()

    /**
     * The method list is rebuilt first so the display name can be looked up in it.
     */
    override fun getLatestUsedInvoiceMethod(): LatestUsedInvoiceMethod {
        val invoiceMethods = getInvoiceMethods()
        val latestUsedInvoiceMethod = sharedStorageDataSource.getLastSelectedInvoiceMethod()
        val invoiceMethodAsList = sharedStorageDataSource.getSavableInvoiceMethods()


        latestUsedInvoiceMethod?.let {
            // The stored selection is returned only if its id also appears in the saved list. The
            // name is translated from the matching entry in the current method list, and the text
            // comes from the stored selection.
            invoiceMethodAsList.firstOrNull { it.id == latestUsedInvoiceMethod.id }?.let { validItem ->
                return LatestUsedInvoiceMethod(
                    id = validItem.id,
                    name = remoteStringRepository.translateDynamicKeys(invoiceMethods.first { it.id == validItem.id }.name), textValue = latestUsedInvoiceMethod.textValue)
            }
        }

        // If nothing is stored or there is no id match, the result is a placeholder with an empty
        // id and empty text, named by the translated default phrase.
        return LatestUsedInvoiceMethod(
            id = "",
            name = remoteStringRepository.translate(PhraseKeys.PAYMENTS_INVOICE_METHOD_DEFAULT_NO_INVOICE),
            textValue = ""
        )
    }

    override fun saveSavableInvoiceMethod(invoiceMethodId: String, invoiceMethodValue: String) {
        val invoiceMethod = InvoiceModelValue(
            id = invoiceMethodId,
            textValue = invoiceMethodValue
        )

        val items = sharedStorageDataSource.getSavableInvoiceMethods()
        val existingItem = items.find { it.id == invoiceMethodId }

        // An entry with the same id is handed to replace along with the new value; an unseen id is
        // appended to the end.
        val newList = if (existingItem != null) {
            items.replace(existingItem, invoiceMethod)
        } else {
            items + invoiceMethod
        }

        // Every save also becomes the persisted last selection; that selection is written before
        // the updated list.
        sharedStorageDataSource.saveSelectedLastInvoiceMethod(invoiceMethod)
        sharedStorageDataSource.saveSavableInvoiceMethods(newList)
    }

    override fun getCachedInvoiceMethod(): CachedLastUsedInvoiceMethod? = cachedInvoiceMethod

    override fun saveCachedInvoiceMethod(invoiceMethodId: String, invoiceMethodValue: String, advancedMethodId: String?, advancedMethodValue: String?) {
        cachedInvoiceMethod = CachedLastUsedInvoiceMethod(
            invoiceMethodId = invoiceMethodId,
            advancedMethodId = advancedMethodId,
            invoiceMethodValue = invoiceMethodValue,
            advancedMethodValue = advancedMethodValue
        )
    }

    override fun clearCachedInvoiceMethod() {
        cachedInvoiceMethod = null
    }

    /**
     * Removes only the persisted selection and keeps the saved list, so getLatestUsedInvoiceMethod
     * then returns the placeholder.
     */
    override fun clearLatestUsedInvoiceMethod() {
        sharedStorageDataSource.clearLastSelectedInvoiceMethod()
    }
}
