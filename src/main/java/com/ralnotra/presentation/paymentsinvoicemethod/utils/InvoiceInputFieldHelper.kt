/*
 * Contract for building InvoiceInputField values from view items, advanced options or submitted
 * text, and for merging submitted fields into an existing list. The implementation maps each type
 * to one field class and rejects NoInvoice.
 */
package com.ralnotra.presentation.paymentsinvoicemethod.utils

import com.ralnotra.presentation.paymentsinvoicemethod.models.AdvancedOption
import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceInputField
import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceMethodViewItem
import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceType

interface InvoiceInputFieldHelper {

    fun invoiceItemTypeToInvoiceItemField(invoiceMethodViewItem: InvoiceMethodViewItem): InvoiceInputField

    fun advancedOptionToInvoiceItemField(advancedOption: AdvancedOption): InvoiceInputField

    fun applySubmittedFields(invoiceInputField: List<InvoiceInputField>, submittedFields: List<InvoiceInputField>): List<InvoiceInputField>

    fun convertOnSubmitDataToField(invoiceType: InvoiceType, value: String): InvoiceInputField
}
