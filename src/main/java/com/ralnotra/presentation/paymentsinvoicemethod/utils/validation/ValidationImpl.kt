/*
 * Implements the invoice method checks with anchored regular expressions, so a value passes only
 * when the whole string matches; a new Regex is compiled on every call.
 */
package com.ralnotra.presentation.paymentsinvoicemethod.utils.validation

class ValidationImpl : Validation {

    override fun validateUniformCode(invoiceMethodValue: String): Boolean = Regex("^[0-9]{8}\$").matches(invoiceMethodValue)
    override fun validateCitizenCode(invoiceMethodValue: String): Boolean = Regex("^[A-Z]{2}[0-9]{14}\$").matches(invoiceMethodValue)
    override fun validateDonation(invoiceMethodValue: String): Boolean = Regex("^[0-9]{3,7}\$").matches(invoiceMethodValue)
    /**
     * Example: "/AB1+2.-" passes, being a slash then seven of digits, capitals, plus, minus or
     * dot; lowercase letters fail.
     */
    override fun validateBarcode(invoiceMethodValue: String): Boolean = Regex("^/[0-9A-Z\\+\\-\\.]{7}\$").matches(invoiceMethodValue)
}
