/*
 * Holds an account's editable profile, meeting the core AccountDetails contract, and turns it into
 * the details request for the account data source; tags travel with the model but not in that
 * request.
 */
package com.ralnotra.repository.account.models

import com.ralnotra.core.account.models.AccountDetails
import com.ralnotra.core.account.models.Gender
import com.ralnotra.repository.account.datasources.models.AccountPlexureRequest
import kotlinx.datetime.LocalDate

data class AccountDetailsModel(
    override val emailAddress: String,
    override val mobileNumber: String?,
    override val firstName: String?,
    override val lastName: String?,
    override val gender: Gender?,
    override val dateOfBirth: LocalDate?,
    override val postcode: String?,
    override val homeCity: String? = null,
    val tags: AccountTagValuesRequest
) : AccountDetails {
    /**
     * Copies seven profile fields unchanged, nulls included; homeCity and tags are not part of the
     * request.
     */
    internal fun toUpdateAccountDetailsRequest(): AccountPlexureRequest.DetailsRequest =
        AccountPlexureRequest.DetailsRequest(
            emailAddress = emailAddress,
            firstName = firstName,
            lastName = lastName,
            gender = gender,
            dateOfBirth = dateOfBirth,
            mobileNumber = mobileNumber,
            postcode = postcode
        )
}
