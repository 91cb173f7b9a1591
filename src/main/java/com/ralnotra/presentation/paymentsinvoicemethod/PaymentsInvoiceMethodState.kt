/*
 * Holds the screen states for choosing an invoice method: an error wrapper, a loading marker, and
 * the loaded list with the current selection and an optional warning banner. Each state builds its
 * own set of translated labels when it is created, through the remoteStringRepository it inherits
 * from TranslationComponent. The selection type separately translates a save-toggle description
 * that names the chosen method.
 */
package com.ralnotra.presentation.paymentsinvoicemethod

import com.ralnotra.core.Banner
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.paymentsinvoicemethod.models.AdvancedOption
import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceMethodViewItem
import com.telnevel.revolver.RevolverState
import java.util.Locale

sealed class PaymentsInvoiceMethodState : TranslationComponent(), RevolverState {

    /**
     * This is filled eagerly for each state instance. Because Translations is an inner class, it
     * reads the enclosing state's remoteStringRepository, so even Loading and GenericError resolve
     * all eight keys.
     */
    val translations = Translations()

    data class GenericError(val errorState: CommonErrorState) : PaymentsInvoiceMethodState()
    data class PaymentsInvoiceMethod(
        val invoiceMethods: List<InvoiceMethodViewItem>,
        val selectedInvoiceMethod: SelectedInvoiceMethod,
        val warningBanner: Banner? = null
    ) : PaymentsInvoiceMethodState()

    class Loading : PaymentsInvoiceMethodState()

    inner class Translations {
        val header = remoteStringRepository.translate(PhraseKeys.PAYMENTS_INVOICE_METHOD_HEADER)
        val invoiceMethodTitle = remoteStringRepository.translate(PhraseKeys.PAYMENTS_INVOICE_METHOD_TITLE)
        val advancedOptionsTitle = remoteStringRepository.translate(PhraseKeys.PAYMENTS_INVOICE_METHOD_ADVANCED_OPTIONS)
        val carrierCodeTitle = remoteStringRepository.translate(PhraseKeys.PAYMENTS_INVOICE_METHOD_CARRIER_CODE)
        val saveButtonText = remoteStringRepository.translate(PhraseKeys.SHARED_CONFIRM)
        val cancelButtonText = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
        val clearButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_CLEAR)
    }

    /**
     * This class extends TranslationComponent on its own rather than the sealed state, so it has
     * no translations field of the screen states.
     */
    data class SelectedInvoiceMethod(
        val selectedInvoiceMethodItem: InvoiceMethodViewItem,
        val selectedAdvancedMethod: AdvancedOption?
    ) : TranslationComponent() {
        // Only set when the selected method offers a save toggle
        val saveToggleDescription = if (selectedInvoiceMethodItem.showSaveToggle) {
            // For a method named "Email", the invoice_method placeholder receives "email".
            // Locale.ROOT keeps the lowercasing the same whatever the device language is.
            remoteStringRepository.translate(
                PhraseKeys.PAYMENTS_INVOICE_METHOD_TOGGLE_DESCRIPTION,
                mapOf(
                    "invoice_method" to selectedInvoiceMethodItem.name.lowercase(Locale.ROOT)
                )
            )
        } else null
    }
}
