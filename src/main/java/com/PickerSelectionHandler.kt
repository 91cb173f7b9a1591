/*
 * Turns a picker selection into a payment invoice-method event on the view model. The kind value,
 * fixed at construction, decides which model the picker's data must hold.
 */
package com

import com.ralnotra.compose.ui.components.PickerContent
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodEvent
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodViewModel
import com.ralnotra.presentation.paymentsinvoicemethod.models.AdvancedOption
import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceMethodViewItem

class PickerSelectionHandler(
    private val viewModel: PaymentsInvoiceMethodViewModel,
    private val kind: Int,
) : (PickerContent) -> Unit {
    override fun invoke(content: PickerContent) {
        // kind 0 expects an AdvancedOption. Any other value expects an InvoiceMethodViewItem. Data
        // of the wrong type throws ClassCastException before anything is emitted.
        when (kind) {
            0 -> {
                val option = content.data as AdvancedOption
                viewModel.emit(PaymentsInvoiceMethodEvent.AdvancedOptionSelected(option.id))
            }

            else -> {
                val invoice = content.data as InvoiceMethodViewItem
                viewModel.emit(PaymentsInvoiceMethodEvent.InvoiceMethodSelected(invoice.id))
            }
        }
    }
}
