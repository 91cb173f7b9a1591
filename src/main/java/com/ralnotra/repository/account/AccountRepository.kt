/*
 * Declares the account contract: properties expose account data, field lists, URLs and consent
 * values, while functions cover login, registration, password, consent, tag and market changes.
 * Functions marked suspend must run in a coroutine and may wait; the plain ones return at once.
 * Several calls take a plexureClient argument that defaults to "app" when callers omit it.
 */
package com.ralnotra.repository.account

import com.ralnotra.core.account.models.AccountDetails
import com.ralnotra.core.errors.DuplicateUserException
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.core.models.AppPermission
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.models.ConsentStatus
import com.ralnotra.lib.analytics.models.FirebaseAnalyticsConsentType
import com.ralnotra.repository.account.datasources.models.ConsumerAddressRequest
import com.ralnotra.repository.account.models.AccountDetailsModel
import com.ralnotra.repository.account.models.AccountFieldsResponseItem
import com.ralnotra.repository.account.models.AccountPreRegistrationModel
import com.ralnotra.repository.account.models.AccountRegistrationModel
import com.ralnotra.repository.account.models.AccountRegistrationTutorialSlide
import com.ralnotra.repository.account.models.AccountTagValuesRequest
import com.ralnotra.repository.account.models.AccountTokenResponse
import com.ralnotra.repository.account.models.ConsentData
import com.ralnotra.repository.account.models.InvalidCurrentPasswordException
import com.ralnotra.repository.account.models.ResetPasswordLockDurationNotExceeded

interface AccountRepository {

    val isDeliveryTester: Boolean
    val isOrderTester: Boolean

    val registrationFields: List<AccountFieldsResponseItem>
    val optionalRegistrationFields: List<AccountFieldsResponseItem>
    val profileFields: List<AccountFieldsResponseItem>
    val accountDetails: AccountDetails?
    val plexureExternalUserId: String?
    val resetPasswordLockDuration: Long
    val deregisterUrl: String
    val gmalUserAgentString: String
    val firebasePushToken: String?
    val pushToStartLiveActivityToken: String?
    val kochavaGuid: String
    val partnerConsents: Map<String, Boolean>
    val enablePersonalDataMasking: Boolean
    val consentFields: List<AccountFieldsResponseItem>
    val termsUrl: RouteInstance<*>?
    val privacyUrl: RouteInstance<*>?
    val thirdConsentUrl: RouteInstance<*>?
    val registrationTutorialSlides: List<AccountRegistrationTutorialSlide>?
    val prefillRegistrationData: AccountDetails?
    val isAnalyticsDisabledByDefault: Boolean

    fun hasPreRegistrationsFields() : Boolean
    fun hasPaymentsOptions() : Boolean
    fun hasTinOptions() : Boolean
    fun storePreRegistrationData(data: AccountPreRegistrationModel)
    fun storePrefillRegistrationData(data: AccountDetails)
    fun clearPrefillRegistrationData()
    fun logCachedPreRegistrationValues(logInfo: String)
    fun shouldDisplayConsentCheckboxes(): Boolean
    fun hasAcceptedLatestConsent(): Boolean
    fun collectAllAnalyticsByDefault(): Boolean
    fun shouldDisplayConsentUrls(): Boolean
    fun shouldPositionLinkSectionFirst(): Boolean
    suspend fun resendOtpCodeEmail()
    fun updateAnalyticsConsentsInStorage(consentMap: Map<FirebaseAnalyticsConsentType, ConsentStatus>)
    suspend fun updatePushTokens(forceUpdate: Boolean)
    fun setKochavaAnalyticsAccepted(accepted: Boolean, kochavaGuid: String)
    fun setAnalyticsAccepted(accepted: Boolean)
    suspend fun fetchAccountDetails()
    /**
     * The "app" default is declared on the interface, so it applies to every call made through
     * this type; implementations cannot redeclare it, as Kotlin forbids restating defaults on
     * overrides.
     */
    suspend fun loginUser(email: String, password: String, plexureClient: String = "app"): AccountTokenResponse
    /**
     * Returns a nullable token response, unlike loginUser, so callers must handle a null result
     * after the MFA step.
     */
    suspend fun loginUserWithMfa(otpCode: String, username: String): AccountTokenResponse?
    suspend fun logoutUser()
    @Throws(DuplicateUserException::class)
    suspend fun submitRegistration(registrationDetails: AccountRegistrationModel, plexureClient: String = "app"): AccountTokenResponse
    suspend fun fetchPlexureConsentValues()
    @Throws(InvalidCurrentPasswordException::class)
    suspend fun changePassword(current: String, newPassword: String): AccountTokenResponse?
    @Throws(ResetPasswordLockDurationNotExceeded::class)
    suspend fun resetPassword(emailAddress: String, plexureClient: String = "app")
    suspend fun fetchTagValues()
    suspend fun fetchCrossReferenceDetails()
    /**
     * Non-suspending counterparts of fetchTagValues and fetchCrossReferenceDetails, callable
     * outside a coroutine.
     */
    fun fetchCachedTagValues()
    fun fetchCachedCrossReferenceDetails()
    suspend fun updateTagValues(tagDetails: AccountTagValuesRequest, plexureClient: String = "app")
    @Throws(PlexureUnexpectedHttpStatusException::class)
    suspend fun updateConsumerAddress(addressRequest: ConsumerAddressRequest): String?
    suspend fun saveConsents(consents: Map<String, Boolean>)
    /**
     * Synchronous check that takes no merchant ID, so the merchant it compares against comes from
     * outside its parameters.
     */
    fun accountMatchesCurrentMerchantId(): Boolean
    suspend fun updateAccountDetails(accountDetails: AccountDetailsModel, plexureClient: String = "app")
    fun mergeLoyaltyToCachedRegistrationConsents(loyaltyConsentData: ConsentData)
    fun cacheConsentsForRegistration(consentData: ConsentData)
    fun clearStoredAnalyticsAccepted()
    /**
     * Returns a list, so one permission can map to several tags or to none.
     */
    fun findPermissionTag(appPermission: AppPermission): List<String>
    fun fetchCachedConsentValues()
    /**
     * changeMarket takes the merchant ID but changeMarketWithMfa takes only the OTP code, so the
     * target market is not passed to the MFA step through this interface.
     */
    suspend fun changeMarket(merchantId: Int): AccountTokenResponse
    suspend fun changeMarketWithMfa(otpCode: String): AccountTokenResponse
    /**
     * isGoogleAdvertIdConfigured is supplied by the caller rather than read from this repository's
     * properties.
     */
    suspend fun initializeConsentState(isGoogleAdvertIdConfigured: Boolean)
    suspend fun handleLanguageTagReportingConfiguration()
    fun selectedLanguageTags(): List<String>
    /**
     * The nullable Boolean gives three outcomes, so callers must treat null separately from false.
     */
    suspend fun forceAnalyticsOnboardingSlide(): Boolean?
    suspend fun hasAnalyticsConsentBeenGivenForMarket(): Boolean
    /**
     * Nullable result, so callers must handle the case where no consent map is returned.
     */
    fun fetchMarketAnalyticsConsent(): Map<FirebaseAnalyticsConsentType, ConsentStatus>?
    fun setPartnerConsentsAccepted(accepted: Boolean, partnerPermissions: List<String>)
    fun setGoogleAdvertIdAccepted(accepted: Boolean)
}
