/*
 * Profile data gathered before registration; every field but tags is nullable, and tags are later
 * merged with consent tags.
 */
package com.ralnotra.repository.account.models

import com.ralnotra.core.account.models.Gender
import kotlinx.datetime.LocalDate

data class AccountPreRegistrationModel(
    val mobileNumber: String?,
    val firstName: String?,
    val lastName: String?,
    val gender: Gender?,
    val dateOfBirth: LocalDate?,
    val postcode: String?,
    val tags: List<String>
)
