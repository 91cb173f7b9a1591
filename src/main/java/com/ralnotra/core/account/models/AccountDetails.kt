/*
 * Read-only profile contract in which only emailAddress is non-null, so every other field may be
 * absent.
 */
package com.ralnotra.core.account.models

import kotlinx.datetime.LocalDate

interface AccountDetails {
    val firstName: String?
    val lastName: String?
    val emailAddress: String
    val mobileNumber: String?
    val postcode: String?
    val dateOfBirth: LocalDate?
    val gender: Gender?
    val homeCity: String?
}
