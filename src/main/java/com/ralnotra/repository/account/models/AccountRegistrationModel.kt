/*
 * Carries the email and password for a new account and builds the registration request from them
 * plus optional pre-registration data, a merchant id and optional consent data.
 */
package com.ralnotra.repository.account.models

import com.ralnotra.repository.account.datasources.models.AccountPlexureRequest

data class AccountRegistrationModel(
    val emailAddress: String,
    val password: String
) {

    /**
     * Without a pre-registration model the profile fields are null. Tags are pre-registration tags
     * followed by consent tagsToAdd, so [a] plus [b] gives [a, b]; a missing side counts as empty
     * and duplicates stay. Consents are null when consentData is absent.
     */
    internal fun toAccountRegistrationRequest(
        preRegistrationModel: AccountPreRegistrationModel?,
        merchantId: Int,
        consentData: ConsentData?
    ): AccountPlexureRequest.RegistrationRequest =
        AccountPlexureRequest.RegistrationRequest(
            AccountPlexureRequest.RegistrationRequest.EmailRegistrationDetails(
                emailAddress,
                password,
                preRegistrationModel?.mobileNumber,
                preRegistrationModel?.firstName,
                preRegistrationModel?.lastName,
                preRegistrationModel?.gender,
                preRegistrationModel?.dateOfBirth,
                preRegistrationModel?.postcode,
                preRegistrationModel?.tags.orEmpty() + consentData?.tagsToAdd.orEmpty()
            ),
            merchantId,
            AccountPlexureRequest.ConsentRequest(
                emailAddress,
                consentData?.consents
            )
        )
}
