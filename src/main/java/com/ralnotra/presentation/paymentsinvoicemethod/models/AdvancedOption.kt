/*
 * Turns repository advanced-option items into presentation AdvancedOption values by translating
 * each item's name through RemoteStringRepository and mapping its type and input model into
 * presentation types.
 */
package com.ralnotra.presentation.paymentsinvoicemethod.models

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.repository.payments.models.InvoiceMethodItem

data class AdvancedOption(
        val id: String,
        val name: String,
        val type: InvoiceType,
        val inputModel: InvoiceInput?
) {

    companion object {
        fun from(advancedOptions: List<InvoiceMethodItem.AdvancedOptionInvoiceMethodItem>, remoteString: RemoteStringRepository): List<AdvancedOption> =
                advancedOptions.map {
                    // Translated once up front, since the same text becomes the option name and is
                    // substituted into the input model's title.
                    val name = remoteString.translateDynamicKeys(it.name)
                    AdvancedOption(
                            id = it.id,
                            name = name,
                            type = InvoiceType.from(it.type),
                            inputModel = InvoiceInput.from(it.inputModel, name, remoteString)
                    )
                }
    }
}
