/*
 * Builds a ViewAppeared event for the given screen id and emits it to the payments invoice method
 * view model.
 */
package com

import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodEvent
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodViewModel

suspend fun ViewAppearedEmitter11(viewModel: PaymentsInvoiceMethodViewModel, screenId: String) {
    val event = PaymentsInvoiceMethodEvent.ViewAppeared(screenId)
    viewModel.emit(event)
}
