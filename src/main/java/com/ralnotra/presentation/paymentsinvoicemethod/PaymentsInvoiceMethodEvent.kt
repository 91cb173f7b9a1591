/*
 * Closed set of the invoice method screen's inputs as RevolverEvent types, so a when over them can
 * cover every case.
 */
package com.ralnotra.presentation.paymentsinvoicemethod

import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceType
import com.telnevel.revolver.RevolverEvent

sealed class PaymentsInvoiceMethodEvent: RevolverEvent {
    data class ViewAppeared(val params: String) : PaymentsInvoiceMethodEvent()

    data class InvoiceMethodSelected(val id: String) : PaymentsInvoiceMethodEvent()
    data class AdvancedOptionSelected(val id: String) : PaymentsInvoiceMethodEvent()
    /**
     * Pairs one field's raw text with the invoice type it belongs to.
     */
    data class SubmitFields(
        val invoiceType: InvoiceType,
        val value: String
    ) : PaymentsInvoiceMethodEvent()

    data class PersistPressed(val shouldPersist: Boolean) : PaymentsInvoiceMethodEvent()
    /**
     * Carries the chosen method as a full state value rather than an id.
     */
    data class ConfirmPressed(
        val invoiceMethod: PaymentsInvoiceMethodState.SelectedInvoiceMethod
    ) : PaymentsInvoiceMethodEvent()
    data object CancelPressed : PaymentsInvoiceMethodEvent()
}
