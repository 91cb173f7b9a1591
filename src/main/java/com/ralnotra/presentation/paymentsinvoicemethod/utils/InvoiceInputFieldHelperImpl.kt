/*
 * Turns invoice types and their text into InvoiceInputField subclasses and merges submitted values
 * into a list of fields. All three conversion methods go through createInputField, so one
 * type-to-field mapping covers every path. applySubmittedFields matches fields by runtime class
 * only.
 */
package com.ralnotra.presentation.paymentsinvoicemethod.utils

import com.ralnotra.presentation.paymentsinvoicemethod.models.AdvancedOption
import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceInputField
import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceMethodViewItem
import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceType

class InvoiceInputFieldHelperImpl : InvoiceInputFieldHelper {

    companion object {
        /**
         * Wraps the text as given, null included. NoInvoice is the only type with no field; it
         * reaches the else branch and throws IllegalArgumentException.
         */
        fun createInputField(type: InvoiceType, textValue: String?) = when (type) {
            InvoiceType.Barcode -> InvoiceInputField.Barcode(textValue)
            InvoiceType.Donation -> InvoiceInputField.Donation(textValue)
            InvoiceType.CitizenCode -> InvoiceInputField.CitizenCode(textValue)
            InvoiceType.UniformCode -> InvoiceInputField.UniformCode(textValue)
            else -> throw IllegalArgumentException("Type: $type is not a supported by AccountRegistrationField")
        }
    }

    override fun invoiceItemTypeToInvoiceItemField(invoiceMethodViewItem: InvoiceMethodViewItem) =
        with(invoiceMethodViewItem) {
            // A missing inputModel gives a field with a null value; the field is not skipped.
            createInputField(type, inputModel?.textValue)
        }

    override fun advancedOptionToInvoiceItemField(advancedOption: AdvancedOption) =
        with(advancedOption) {
            createInputField(type, inputModel?.textValue)
        }

    // Replaces each field of the same class with a copy holding the trimmed submitted value, keeping its position.
    override fun applySubmittedFields(invoiceInputField: List<InvoiceInputField>, submittedFields: List<InvoiceInputField>): List<InvoiceInputField> {
        val mutableList = invoiceInputField.toMutableList()
        submittedFields.forEach { submitedField ->
            val toBeReplacedField = mutableList.filter { it.javaClass == submitedField.javaClass }.first()
            val indexToReplace = mutableList.indexOf(toBeReplacedField)
            val replacement = when (toBeReplacedField) {
                is InvoiceInputField.Donation -> toBeReplacedField.copy(value = (submitedField as InvoiceInputField.Donation).value?.trim())
                is InvoiceInputField.Barcode -> toBeReplacedField.copy(value = (submitedField as InvoiceInputField.Barcode).value?.trim())
                is InvoiceInputField.UniformCode -> toBeReplacedField.copy(value = (submitedField as InvoiceInputField.UniformCode).value?.trim())
                is InvoiceInputField.CitizenCode -> toBeReplacedField.copy(value = (submitedField as InvoiceInputField.CitizenCode).value?.trim())
            }
            mutableList.remove(toBeReplacedField)
            // Example: [Barcode("a"), Donation(null)] merged with submitted [Donation(" 12 ")]
            // gives [Barcode("a"), Donation("12")]. A null submitted value stays null.
            mutableList.add(indexToReplace, replacement)
        }
        return mutableList
    }

    /**
     * The text is never null here, but NoInvoice still throws.
     */
    override fun convertOnSubmitDataToField(invoiceType: InvoiceType, value: String) = createInputField(invoiceType, value)
}
