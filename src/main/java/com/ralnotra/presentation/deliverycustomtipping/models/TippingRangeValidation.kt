/*
 * Outcome of a tip range check: valid, zero, or invalid with an error message.
 */
package com.ralnotra.presentation.deliverycustomtipping.models

sealed class TippingRangeValidation {
    object Valid : TippingRangeValidation()
    object Zero : TippingRangeValidation()
    data class Invalid(val errorMessage: String) : TippingRangeValidation()
}
