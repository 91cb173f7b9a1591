/*
 * Sends a SubmitFields event to the payments invoice view model, carrying the fixed invoice type
 * and the submitted text. Every caseIndex value emits the same event.
 */
package com

import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodEvent
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodViewModel
import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceType

public class SubmitFieldsHandler(
    public val viewModel: PaymentsInvoiceMethodViewModel,
    public val invoiceType: InvoiceType,
    public val caseIndex: Int,
) : Function1<String, Unit> {
    override fun invoke(p1: String): Unit {
        when (caseIndex) {
            0 -> {
                viewModel.emit(PaymentsInvoiceMethodEvent.SubmitFields(invoiceType, p1))
            }
            else -> {
                viewModel.emit(PaymentsInvoiceMethodEvent.SubmitFields(invoiceType, p1))
            }
        }
        return Unit
    }
}
