/*
 * Declares four string checks for invoice method values, each answering whether the value has the
 * accepted format.
 */
package com.ralnotra.presentation.paymentsinvoicemethod.utils.validation

interface Validation {
    fun validateUniformCode(invoiceMethodValue: String): Boolean
    fun validateCitizenCode(invoiceMethodValue: String): Boolean
    fun validateDonation(invoiceMethodValue: String): Boolean
    fun validateBarcode(invoiceMethodValue: String): Boolean
}
