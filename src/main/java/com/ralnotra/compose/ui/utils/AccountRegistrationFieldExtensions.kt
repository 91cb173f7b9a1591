/*
 * Decides whether a registration field is drawn in its error state: Email and Password never are,
 * and every other field is when it is marked invalid, or when it has an error message and is also
 * required, so an optional field with a message but not invalid stays false.
 */
package com.ralnotra.compose.ui.utils

import com.ralnotra.presentation.account.models.AccountRegistrationField

fun AccountRegistrationField.shouldShowAsError(): Boolean {
    // This when has no else branch, so a new AccountRegistrationField subtype will not compile
    // until it gets a branch here.
    return when (this) {
        is AccountRegistrationField.Email -> false
        is AccountRegistrationField.FirstName -> this.isInvalid || (this.errorMessage != null && this.required)
        is AccountRegistrationField.LastName -> this.isInvalid || (this.errorMessage != null && this.required)
        is AccountRegistrationField.BirthDay -> this.isInvalid || (this.errorMessage != null && this.required)
        is AccountRegistrationField.Gender -> this.isInvalid || (this.errorMessage != null && this.required)
        is AccountRegistrationField.Postcode -> this.isInvalid || (this.errorMessage != null && this.required)
        is AccountRegistrationField.Phone -> this.isInvalid || (this.errorMessage != null && this.required)
        is AccountRegistrationField.Password -> false
        is AccountRegistrationField.TagSwitch -> this.isInvalid || (this.errorMessage != null && this.required)
        is AccountRegistrationField.BirthMonthYear -> this.isInvalid || (this.errorMessage != null && this.required)
    }
}
