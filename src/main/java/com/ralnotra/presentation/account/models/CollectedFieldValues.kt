/*
 * Holds the account values collected so far as one immutable record, with each value null or its
 * list empty until it is gathered, so changes are made through copy.
 */
package com.ralnotra.presentation.account.models

import com.ralnotra.core.account.models.Gender
import kotlinx.datetime.LocalDate

data class CollectedFieldValues(
    val email: String? = null,
    val password: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneNumber: String? = null,
    val postcode: String? = null,
    val birthDay: LocalDate? = null,
    val birthMonthYear: LocalDate? = null,
    val gender: Gender? = null,
    val enabledTags: List<String> = emptyList(),
    val disabledTags: List<String> = emptyList(),
)
