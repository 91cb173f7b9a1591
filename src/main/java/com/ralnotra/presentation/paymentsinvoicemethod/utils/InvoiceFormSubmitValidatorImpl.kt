/*
 * Sends a submitted value to the Validation check that matches its invoice type. The when has no
 * else, so every InvoiceType entry needs its own branch here, or the code stops compiling.
 */
package com.ralnotra.presentation.paymentsinvoicemethod.utils

import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceType
import com.ralnotra.presentation.paymentsinvoicemethod.utils.validation.Validation

class InvoiceFormSubmitValidatorImpl(private val validation: Validation) : InvoiceFormSubmitValidator {
    override fun isInvoiceMethodValid(invoiceMethodValue: String, invoiceMethodType: InvoiceType): Boolean {
        return when (invoiceMethodType) {
            InvoiceType.Barcode -> validation.validateBarcode(invoiceMethodValue)
            InvoiceType.Donation -> validation.validateDonation(invoiceMethodValue)
            InvoiceType.UniformCode -> validation.validateUniformCode(invoiceMethodValue)
            InvoiceType.CitizenCode -> validation.validateCitizenCode(invoiceMethodValue)
            // NoInvoice carries no value, so any text, even empty, passes.
            InvoiceType.NoInvoice -> true
        }
    }
}
