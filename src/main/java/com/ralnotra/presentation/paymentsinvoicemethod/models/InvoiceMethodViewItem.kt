/*
 * Converts a repository invoice method into the item the screen shows, translating its name
 * through the remote string repository and mapping its type, input model and advanced options.
 */
package com.ralnotra.presentation.paymentsinvoicemethod.models

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.repository.payments.models.InvoiceMethodItem

data class InvoiceMethodViewItem(
    val id: String,
    val name: String,
    val type: InvoiceType,
    val showSaveToggle: Boolean,
    val toggleEnabled: Boolean,
    val inputModel: InvoiceInput?,
    val advancedOptions: List<AdvancedOption>,
){
    companion object {
        fun from(invoiceMethodItem: InvoiceMethodItem, remoteString: RemoteStringRepository): InvoiceMethodViewItem {
            // Built every time but used only when the source item has advanced options.
            val noInvoice = noAdvancedInvoice(remoteString)
            // The translated name serves both as the display name and as the input model's
            // translated name.
            val type = remoteString.translateDynamicKeys(invoiceMethodItem.name)
            return InvoiceMethodViewItem(
                id             = invoiceMethodItem.id,
                name           = type,
                type           = InvoiceType.from(invoiceMethodItem.type),
                showSaveToggle = invoiceMethodItem.showSaveToggle,
                toggleEnabled  = invoiceMethodItem.toggleEnabled,
                inputModel     = InvoiceInput.from(
                    invoiceMethodItem = invoiceMethodItem.inputModel,
                    translatedName = type,
                    remoteString   = remoteString
                ),
                advancedOptions = invoiceMethodItem.advancedOptions?.let {
                    // The no-invoice choice always comes first; when the source options are null
                    // the list is empty, so no no-invoice entry appears either.
                    listOf(noInvoice) + AdvancedOption.from(it,remoteString)
                } ?: emptyList()
            )

        }
    }
}
