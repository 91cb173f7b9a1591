/*
 * Copies a LatestUsedInvoiceMethod's id, name and text value into a presentation model. The two
 * factories differ only in the accessibility description: one leaves it empty, the other fills it
 * with a translated label.
 */
package com.ralnotra.presentation.mop.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.repository.payments.models.LatestUsedInvoiceMethod

data class MopLatestUsedInvoiceMethod(
    val id: String,
    val accessibilityContentDescription: String,
    val name: String,
    val textValue: String,
) {
    companion object {
        /**
         * The description is left empty, so callers that need a spoken label must use the overload
         * that takes a RemoteStringRepository.
         */
        fun from(invoiceMethod: LatestUsedInvoiceMethod): MopLatestUsedInvoiceMethod {
            return MopLatestUsedInvoiceMethod(
                id = invoiceMethod.id,
                accessibilityContentDescription = "",
                name = invoiceMethod.name,
                textValue = invoiceMethod.textValue,
            )
        }

        fun from(
            invoiceMethod: LatestUsedInvoiceMethod,
            remoteStringRepository: RemoteStringRepository
        ): MopLatestUsedInvoiceMethod {
            // The label comes from one fixed phrase key, so it is the same for every method; the
            // method's own name stays in name.
            return MopLatestUsedInvoiceMethod(
                id = invoiceMethod.id,
                accessibilityContentDescription = remoteStringRepository
                    .translate(PhraseKeys.PAYMENTS_INVOICE_METHOD_SELECTED_METHOD_ACCESSIBILITY_LABEL),
                name = invoiceMethod.name,
                textValue = invoiceMethod.textValue,
            )
        }
    }
}
