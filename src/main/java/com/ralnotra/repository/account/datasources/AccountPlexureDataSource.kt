/*
 * Declares the suspend calls that read and change a user account through the Plexure service. They
 * cover account details, login with and without MFA, registration, password and market changes,
 * OTP resend, consents, cross-reference data, consumer address and tag values. Several writes take
 * a plexureClient string from the caller, and updateTagValue defaults it to "app". Login,
 * registration, password change and market change each return an AccountTokenResponse.
 */
package com.ralnotra.repository.account.datasources

import com.ralnotra.core.errors.DuplicateUserException
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.repository.account.datasources.models.AccountPlexureRequest
import com.ralnotra.repository.account.datasources.models.AccountPlexureResponse
import com.ralnotra.repository.account.datasources.models.ConsumerAddressRequest
import com.ralnotra.repository.account.datasources.models.CrossReferenceSystemType
import com.ralnotra.repository.account.models.AccountTagValuesRequest
import com.ralnotra.repository.account.models.AccountTokenResponse
import com.ralnotra.repository.account.models.ConsumerAddressResponse
import com.ralnotra.repository.account.models.InvalidCurrentPasswordException

interface AccountPlexureDataSource {

    suspend fun getAccountDetails(): AccountPlexureResponse.DetailsResponse
    suspend fun updateAccountDetails(accountDetails: AccountPlexureRequest.DetailsRequest, plexureClient: String)

    suspend fun loginUser(accountLoginDetailsResponse: AccountPlexureRequest.LoginRequest, plexureClient: String): AccountTokenResponse
    /**
     * Takes its own request type and no plexureClient argument, unlike loginUser.
     */
    suspend fun loginUserWithMfa(loginWithMfaRequest: AccountPlexureRequest.LoginWithMfaRequest): AccountTokenResponse

    @Throws(DuplicateUserException::class)
    suspend fun registerUser(registrationDetails: AccountPlexureRequest.RegistrationRequest, plexureClient: String): AccountTokenResponse

    /**
     * InvalidCurrentPasswordException is declared so callers can separate a wrong current password
     * from other failures.
     */
    @Throws(InvalidCurrentPasswordException::class)
    suspend fun changePassword(accountChangePasswordRequest: AccountPlexureRequest.ChangePasswordRequest): AccountTokenResponse
    suspend fun resetPassword(accountResetPasswordRequest: AccountPlexureRequest.ResetPasswordRequest, plexureClient: String)

    suspend fun changeMarket(request: AccountPlexureRequest.ChangeMarketRequest): AccountTokenResponse
    suspend fun changeMarketWithMfa(request: AccountPlexureRequest.ChangeMarketWithMfaRequest): AccountTokenResponse

    suspend fun resendOtpCode()

    suspend fun getConsents(): AccountPlexureResponse.ConsentResponse
    suspend fun updateConsents(body: AccountPlexureRequest.ConsentRequest): AccountPlexureResponse.ConsentResponse

    suspend fun getCrossReferenceData(): List<AccountPlexureResponse.CrossReferenceResponse>
    suspend fun sendCrossReferenceToken(systemType: CrossReferenceSystemType, token: String)

    @Throws(PlexureUnexpectedHttpStatusException::class)
    suspend fun submitConsumerAddressData(addressRequest: ConsumerAddressRequest): ConsumerAddressResponse?

    suspend fun updateTagValue(body: AccountTagValuesRequest, plexureClient: String = "app")
    suspend fun getTagValues(): AccountPlexureResponse.TagValuesResponse
}
