/*
 * Turns a confirm action on an invoice method into an event on the view model, so it can be passed
 * where a two-argument callback is expected.
 */
package com

import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodEvent
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodState
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodViewModel
import com.ralnotra.presentation.paymentsinvoicemethod.models.AdvancedOption
import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceMethodViewItem

class InvoiceMethodConfirmHandler(
    val viewModel: PaymentsInvoiceMethodViewModel
) : (InvoiceMethodViewItem, AdvancedOption?) -> Unit {

    /**
     * Wraps the item and the advanced option, which may be null, in a SelectedInvoiceMethod state
     * and emits it as a ConfirmPressed event.
     */
    override fun invoke(invoiceMethodItem: InvoiceMethodViewItem, selectedAdvancedOption: AdvancedOption?) {
        viewModel.emit(PaymentsInvoiceMethodEvent.ConfirmPressed(PaymentsInvoiceMethodState.SelectedInvoiceMethod(invoiceMethodItem, selectedAdvancedOption)))
    }
}
