/*
 * Builds the text fields for one invoice method's input from a repository input model, running its
 * texts through RemoteStringRepository's dynamic-key translation.
 */
package com.ralnotra.presentation.paymentsinvoicemethod.models

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.repository.payments.models.InvoiceMethodItem

data class InvoiceInput(
        val textValue: String,
        val errorMessage: String?,
        val info: String?,
        val hint: String,
        val title: String,
        val ruleText: String
) {

    companion object {

        fun from(invoiceMethodItem: InvoiceMethodItem.InvoiceMethodInputModel,
                 translatedName: String,
                 remoteString: RemoteStringRepository
        ): InvoiceInput {
            // A null info stays null and is not translated.
            val info = invoiceMethodItem.info?.let { remoteString.translateDynamicKeys(it) }
            // textValue passes through untranslated and errorMessage always starts null. The
            // title's invoiceMethod placeholder is filled with translatedName, so callers must
            // pass the option name already translated.
            return InvoiceInput(
                    textValue = invoiceMethodItem.textValue,
                    errorMessage = null,
                    info = info,
                    hint = remoteString.translateDynamicKeys(invoiceMethodItem.hint),
                    title = remoteString.translateDynamicKeys(
                            invoiceMethodItem.title,
                            mapOf("invoiceMethod" to translatedName)
                    ),
                    ruleText = remoteString.translateDynamicKeys(invoiceMethodItem.ruleText)
            )
        }

    }

}
