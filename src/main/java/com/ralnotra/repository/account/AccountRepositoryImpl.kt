/*
 * Implements the account repository by combining a remote account service (plexure), remote
 * config, shared storage and two in-memory state holders, with analytics and crash-log side
 * effects along the way. Network calls such as login, registration and tag or consent fetches
 * write their results into accountStateHolder or consentStateHolder. Several of them also persist
 * to sharedStorage, and the fetchCached methods copy that storage back into the holders without a
 * request. Registration reads three values cached in this instance, so they must be stored before
 * submitRegistration runs, and the pre-registration data is cleared once it completes.
 */
package com.ralnotra.repository.account

import com.ralnotra.core.account.models.AccountDetails
import com.ralnotra.core.errors.DuplicateUserException
import com.ralnotra.core.errors.EmptyNameRegistrationException
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.models.AppPermission
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.FirebasePerformance
import com.ralnotra.lib.analytics.KochavaAnalytics
import com.ralnotra.lib.analytics.PerformanceTraces
import com.ralnotra.lib.analytics.models.ConsentStatus
import com.ralnotra.lib.analytics.models.FirebaseAnalyticsConsentType
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.lib.networking.utils.gmaluseragent.GmalUserAgentBuilder
import com.ralnotra.repository.account.datasources.AccountPlexureDataSource
import com.ralnotra.repository.account.datasources.AccountRemoteConfigDataSource
import com.ralnotra.repository.account.datasources.AccountSharedStorageDataSource
import com.ralnotra.repository.account.datasources.models.AccountPlexureRequest.ChangeMarketRequest
import com.ralnotra.repository.account.datasources.models.AccountPlexureRequest.ChangeMarketWithMfaRequest
import com.ralnotra.repository.account.datasources.models.AccountPlexureRequest.ChangePasswordRequest
import com.ralnotra.repository.account.datasources.models.AccountPlexureRequest.ConsentRequest
import com.ralnotra.repository.account.datasources.models.AccountPlexureRequest.LoginRequest
import com.ralnotra.repository.account.datasources.models.AccountPlexureRequest.LoginWithMfaRequest
import com.ralnotra.repository.account.datasources.models.AccountPlexureRequest.ResetPasswordRequest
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
import com.ralnotra.repository.account.utils.AccountResetPasswordLockDurationHelper
import com.ralnotra.repository.account.utils.PlatformPushTokenHandler

/**
 * Used to access account endpoints and retrieve cached account data
 */
internal class AccountRepositoryImpl (
        private val marketState: MarketStateHolder,
        private val plexure: AccountPlexureDataSource,
        private val accountStateHolder: MutableAccountStateHolder,
        private val consentStateHolder: MutableConsentStateHolder,
        private val remoteConfig: AccountRemoteConfigDataSource,
        private val firebaseAnalytics: FirebaseAnalytics,
        private val firebasePerformance: FirebasePerformance,
        private val sharedStorage: AccountSharedStorageDataSource,
        private val linkMapper: NavigationLinkMapper,
        private val accountResetPasswordLockDurationHelper: AccountResetPasswordLockDurationHelper,
        private val kochavaAnalytics: KochavaAnalytics,
        private val crashlytics: Crashlytics,
        private val platformPushTokenHandler: PlatformPushTokenHandler,
        private val gmalUserAgentBuilder: GmalUserAgentBuilder
) : AccountRepository {
    /**
     * Tag values that, when present in the account's tag list, mark the user as an order or
     * delivery tester; isOrderTester, isDeliveryTester and hasPaymentsOptions read them.
     */
    object Consts {
        const val MOP_TESTER_TAG = "MOP_Tester"
        const val DELIVERY_TESTER_TAG = "delivery_tester"
    }

    /**
     * Consents chosen during registration: set by cacheConsentsForRegistration, merged by
     * mergeLoyaltyToCachedRegistrationConsents, and read by submitRegistration both for the
     * request and for analytics user properties. Nothing shown here clears it after registration.
     */
    internal var cachedConsentsForRegistration: ConsentData? = null

    /**
     * Account details used to prefill the registration form; exposed through
     * prefillRegistrationData and reset only by clearPrefillRegistrationData.
     */
    internal var cachedPrefillRegistrationData: AccountDetails? = null

    /**
     * Pre-registration answers folded into the registration request. submitRegistration sets this
     * back to null once it completes, so a later registration without storing again passes null in
     * its place.
     */
    internal var cachedPreregistrationData: AccountPreRegistrationModel? = null

    override val prefillRegistrationData: AccountDetails?
        get() = cachedPrefillRegistrationData

    override val kochavaGuid: String
        get() = remoteConfig.kochavaGuid

    override val gmalUserAgentString: String
        get() = gmalUserAgentBuilder.build()

    /**
     * Matches by prefix, so a stored tag with any language suffix is returned;
     * handleLanguageTagReportingConfiguration uses this list as the tags to remove.
     */
    override fun selectedLanguageTags() : List<String>{
        return accountStateHolder.tagValues.filter { it.startsWith("selectedLanguage") }
    }

    /**
     * Takes the first tag starting with merchantId and checks that its text ends with the current
     * merchant id. With no such tag the result is false. This is a suffix check: with merchant id
     * 23, any tag whose text ends in 23 matches.
     */
    override fun accountMatchesCurrentMerchantId(): Boolean =
            accountStateHolder.tagValues.firstOrNull { it.startsWith("merchantId") }
                    ?.endsWith(marketState.merchantId.toString()) ?: false

    override val isAnalyticsDisabledByDefault: Boolean
        get() = remoteConfig.hasAnalyticsDisabledByDefault()

    /**
     * Each link property maps the remote-config URL to a navigation route on every access, and
     * gives null when the config holds no URL.
     */
    override val termsUrl: RouteInstance<*>?
        get() = remoteConfig.termsUrl?.let { linkMapper.translateLinkToKmmRoute(it) }

    override val thirdConsentUrl: RouteInstance<*>?
        get() = remoteConfig.thirdConsentUrl?.let { linkMapper.translateLinkToKmmRoute(it) }

    override val privacyUrl: RouteInstance<*>?
        get() = remoteConfig.privacyUrl?.let { linkMapper.translateLinkToKmmRoute(it) }

    /**
     * requireNotNull throws IllegalArgumentException when remote config has no deregister URL, so
     * reading this requires a market that configures one.
     */
    override val deregisterUrl: String
        get() = requireNotNull(remoteConfig.deregisterUrl)

    override val accountDetails: AccountDetails?
        get() = accountStateHolder.accountDetails

    override val resetPasswordLockDuration: Long
        get() = remoteConfig.resetPasswordLockDuration

    /**
     * A null from storage yields an empty map, so callers never see null.
     */
    override val partnerConsents: Map<String, Boolean>
        get() = sharedStorage.partnerConsents ?: emptyMap()

    override val enablePersonalDataMasking: Boolean
        get() = remoteConfig.enablePersonalDataMasking

    override val registrationTutorialSlides: List<AccountRegistrationTutorialSlide>?
        get() = remoteConfig.registrationTutorialSlides

    /**
     * The field lists below are all filtered from remote-config accountFields on each read.
     * Registration fields are those flagged for registration; optional ones are the registration
     * fields that are not required.
     */
    override val registrationFields: List<AccountFieldsResponseItem>
        get() = remoteConfig.accountFields.filter { it.isRegistrationField }

    override val optionalRegistrationFields: List<AccountFieldsResponseItem>
        get() = remoteConfig.accountFields.filter { it.isRegistrationField && !it.required }

    /**
     * Keeps registration fields shown in the account screen, then drops password-type fields, so a
     * password field never appears here even when flagged showInAccount.
     */
    override val profileFields: List<AccountFieldsResponseItem>
        get() = remoteConfig.accountFields
                .filter { it.isRegistrationField && it.showInAccount }
                .filter { it.type != AccountFieldsResponseItem.AccountFieldType.Password }

    override val consentFields: List<AccountFieldsResponseItem>
        get() = remoteConfig.accountFields.filter { it.isConsentField }

    /**
     * Exact match on the whole tag text, unlike the prefix checks used for the language and
     * merchant tags.
     */
    override val isOrderTester: Boolean
        get() = accountStateHolder.tagValues.contains(Consts.MOP_TESTER_TAG)

    override val isDeliveryTester: Boolean
        get() = accountStateHolder.tagValues.contains(Consts.DELIVERY_TESTER_TAG)

    override val pushToStartLiveActivityToken: String?
        get() = platformPushTokenHandler.getPushToStartLiveActivityToken()

    override val firebasePushToken: String?
        get() = platformPushTokenHandler.getFirebasePushToken()

    override fun hasTinOptions(): Boolean =
            remoteConfig.shouldShowTinInAccount()

    /**
     * Looks up the remote-config latest consent key in the cached consent values; a key absent
     * from the map counts as not accepted.
     */
    override fun hasAcceptedLatestConsent(): Boolean =
            consentStateHolder.plexureConsentValues[remoteConfig.latestConsent] ?: false

    /**
     * If analytics is not disabled by default, consent counts as given and storage is not read.
     * Otherwise the per-market answer wins, then the global answer, then false. For example, a
     * global true with no answer for this market returns true.
     */
    override suspend fun hasAnalyticsConsentBeenGivenForMarket(): Boolean {
        @Suppress("IfThenToElvis") // break up if then else chain
        if (isAnalyticsDisabledByDefault.not()) return true
        val marketId: String = marketState.selectedMarket.marketId
        return sharedStorage.isAnalyticsAcceptedForMarket(marketId) ?: sharedStorage.isAnalyticsAccepted ?: false
    }

    /**
     * Returns true only when a global analytics answer exists but the current market has none.
     * With no global answer the result is false, even if the market answer is missing as well.
     */
    override suspend fun forceAnalyticsOnboardingSlide(): Boolean {
        val isGlobalConsentSet = sharedStorage.isAnalyticsAccepted != null
        val isMarketConsentSet = sharedStorage.isAnalyticsAcceptedForMarket(marketState.selectedMarket.marketId) != null

        return when {
            isGlobalConsentSet && !isMarketConsentSet -> true // Consent was given before, but not for the current market
            else -> false
        }
    }

    override fun clearPrefillRegistrationData() {
        cachedPrefillRegistrationData = null
    }

    /**
     * Logs the cache state before and after the write and adds an extra crash-log line when either
     * name is null or empty. The data is stored either way, so a blank name is recorded but not
     * rejected.
     */
    override fun storePreRegistrationData(data: AccountPreRegistrationModel) {
        logCachedPreRegistrationValues("Putting data to cache")
        if (data.firstName.isNullOrEmpty() || data.lastName.isNullOrEmpty()) {
            crashlytics.log("Updating pre-registration cache. " +
                    "Is firstName empty? ${data.firstName.isNullOrEmpty()} " +
                    "Is lastName empty? ${data.lastName.isNullOrEmpty()}")
        }
        cachedPreregistrationData = data
        logCachedPreRegistrationValues("Did dut data to cache")
    }

    override fun hasPreRegistrationsFields(): Boolean =
        remoteConfig.accountFields.any { it.isPreRegistrationField }

    override fun storePrefillRegistrationData(data: AccountDetails) {
        cachedPrefillRegistrationData = data
    }

    override fun cacheConsentsForRegistration(consentData: ConsentData) {
        cachedConsentsForRegistration = consentData
    }

    /**
     * Consent maps are merged with the loyalty values winning on equal keys, because Map.plus
     * keeps the right-hand value. A tag stays in the add list only if neither source removes it,
     * and in the remove list only if neither adds it, so a tag found in both lists is dropped from
     * both.
     */
    override fun mergeLoyaltyToCachedRegistrationConsents(loyaltyConsentData: ConsentData) {
        cachedConsentsForRegistration = cachedConsentsForRegistration?.let { originalData ->
            val consents = originalData.consents.plus(loyaltyConsentData.consents)
            val tagsToAdd = originalData.tagsToAdd.plus(loyaltyConsentData.tagsToAdd).distinct()
                    .filterNot { it in originalData.tagsToRemove || it in loyaltyConsentData.tagsToRemove }
                    .toMutableList()
            val tagsToRemove = originalData.tagsToRemove.plus(loyaltyConsentData.tagsToRemove)
                    .distinct()
                    .filterNot { it in originalData.tagsToAdd || it in loyaltyConsentData.tagsToAdd }
                    .toMutableList()

            // If profiling is to be added, also add profiling and remove no_profiling.
            if (loyaltyConsentData.tagsToAdd.contains("profiling")) {
                // Runs after the filters. For example, if the cached data removes profiling and
                // loyalty adds it, the filters drop profiling from both lists, and this step puts
                // it back in tagsToAdd and puts no_profiling in tagsToRemove.
                tagsToAdd.add("profiling")
                tagsToRemove.add("no_profiling")
            }

            ConsentData(consents, tagsToAdd, tagsToRemove)
        } ?: loyaltyConsentData // If cachedConsentsForRegistration is null use the current loyaltyConsentData
    }

    /**
     * Always sends an update that removes every current selectedLanguage tag. When remote config
     * enables reporting, the same request adds the tag for the market's current language;
     * otherwise nothing is added. With no existing language tags and reporting off, both lists are
     * empty and updateTagValues returns without a network call.
     */
    override suspend fun handleLanguageTagReportingConfiguration() {
        val currentLanguage = marketState.selectedMarket.language.languageCode
        val currentSelectedTags = selectedLanguageTags()

        if(remoteConfig.shouldReportLanguageTag()){
            updateTagValues(AccountTagValuesRequest(
                    listOf(AccountTagValuesRequest.selectedLanguageTag(currentLanguage)),
                    currentSelectedTags
            ))
        } else {
            updateTagValues(AccountTagValuesRequest(
                    emptyList(),
                    currentSelectedTags
            ))
        }
    }

    /**
     * Logs true or false for an empty first name, or the text FirstName is null when there is no
     * cached data or no first name.
     */
    override fun logCachedPreRegistrationValues(logInfo: String) {
        val isFirstNameEmptyString = cachedPreregistrationData?.firstName?.isEmpty() ?: "FirstName is null"
        crashlytics.log("$logInfo, is FirstName empty: $isFirstNameEmptyString")
    }

    /**
     * Builds the request from the form, the cached pre-registration data, the market's merchant id
     * and the cached consents, then sends it. The registered_user property is set even for an MFA
     * response. Storing account details, the logged-in flags and the sign_up event happen only for
     * a non-MFA response.
     */
    @Throws(DuplicateUserException::class)
    override suspend fun submitRegistration(registrationDetails: AccountRegistrationModel, plexureClient: String): AccountTokenResponse {
        logCachedPreRegistrationValues("Creating plexure request")
        val registrationRequest = registrationDetails.toAccountRegistrationRequest(cachedPreregistrationData, marketState.merchantId, cachedConsentsForRegistration)
        val registrationRequestFirstNameEmpty = registrationRequest.emailRegistration.firstName.isNullOrEmpty()
        val registrationRequestLastNameEmpty = registrationRequest.emailRegistration.lastName.isNullOrEmpty()
        val response = plexure.registerUser(registrationRequest, plexureClient)
        firebaseAnalytics.setUserProperty("registered_user", true)
        if (!response.isMfaResponse()) {
            response.consumerInfo?.let { accountStateHolder.setAccountDetails(it) }
            firebaseAnalytics.setUserProperty("logged_in", true)
            firebasePerformance.setDefaultAttribute(PerformanceTraces.Attributes.LOGGED_IN, true)
            firebaseAnalytics.logEvent("sign_up") { param("method", "email") }
        }

        // Repeats the emptiness checks read before the request so the crash log can show both
        // readings. Only an empty first name triggers these logs and the non-fatal exception
        // report; an empty last name alone logs nothing.
        val isFirstNameEmpty = registrationRequest.emailRegistration.firstName.isNullOrEmpty()
        val isLastNameEmpty = registrationRequest.emailRegistration.lastName.isNullOrEmpty()

        if (isFirstNameEmpty) {
            crashlytics.log("isFirstNameEmpty: $isFirstNameEmpty, " +
                    "beforeRegistrationRequest: $registrationRequestFirstNameEmpty")
            crashlytics.log("isLastNameEmpty: $isLastNameEmpty, " +
                    "beforeRegistrationRequest: $registrationRequestLastNameEmpty")
            crashlytics.logException(EmptyNameRegistrationException("Register request has been sent to Plexure with an empty firstName"))
        }

        // Each cached registration consent becomes an analytics user property only when its key is
        // present; a missing key leaves that property untouched.
        cachedConsentsForRegistration?.consents?.get("loyalty")?.let { isAccepted ->
            firebaseAnalytics.setUserProperty("loyaltyAccepted", isAccepted)
        }
        cachedConsentsForRegistration?.consents?.get("sms_consent")?.let { isAccepted ->
            firebaseAnalytics.setUserProperty("sms_notifications_on", isAccepted)
        }
        cachedConsentsForRegistration?.consents?.get("email_consent")?.let { isAccepted ->
            firebaseAnalytics.setUserProperty("receive_email_on", isAccepted)
        }
        kochavaAnalytics.logEvent("Completed_Registration", emptyMap())

        // Reached only if nothing above threw, so a failed registerUser call keeps the cached
        // pre-registration data in place.
        logCachedPreRegistrationValues("Cleaning cached PreRegData")
        cachedPreregistrationData = null
        return response
    }

    /**
     * Stores the fetched details both in memory and in shared storage, so
     * fetchCachedCrossReferenceDetails can restore them later without a request.
     */
    override suspend fun fetchCrossReferenceDetails() {
        val details = plexure.getCrossReferenceData()
        accountStateHolder.setCrossReferenceDetails(details)
        sharedStorage.storeCrossReferenceDetails(details)
    }

    override suspend fun fetchPlexureConsentValues() {
        plexure.getConsents().let {
            consentStateHolder.setPlexureConsentValues(it.services)
            sharedStorage.storePlexureConsents(it.services)
        }
    }

    override fun fetchCachedConsentValues() {
        consentStateHolder.setPlexureConsentValues(sharedStorage.plexureConsents)
    }

    /**
     * Persists the tag list before updating memory; fetchCachedTagValues reads back what is stored
     * here.
     */
    override suspend fun fetchTagValues() {
        val tagResponse = plexure.getTagValues()
        sharedStorage.storeTagValues(tagResponse.tagValueReferenceCodes)
        accountStateHolder.setTagValues(tagResponse.tagValueReferenceCodes)
    }

    override fun fetchCachedCrossReferenceDetails() {
        val details = sharedStorage.crossReferenceDetails
        accountStateHolder.setCrossReferenceDetails(details)
    }

    override fun fetchCachedTagValues() {
        accountStateHolder.setTagValues(sharedStorage.tagValues)
    }

    /**
     * Returns null when no cross reference has that system type.
     */
    override val plexureExternalUserId: String?
        get() = accountStateHolder.crossReferenceDetails.find { crossRef ->
            // System type 13 marks the Plexure external user id
            crossRef.systemType == 13
        }?.externalId

    /**
     * Uses substring matching, so every tag containing the permission text is returned; any other
     * permission type gives an empty list.
     */
    override fun findPermissionTag(appPermission: AppPermission): List<String> {
        return accountStateHolder.tagValues.filter {
            when (appPermission) {
                AppPermission.Location -> it.contains("location_permission")
                AppPermission.Notification -> it.contains("notification_permission")
                else -> false
            }
        }
    }

    override fun shouldDisplayConsentUrls(): Boolean = remoteConfig.shouldDisplayConsentUrls()

    override fun shouldDisplayConsentCheckboxes(): Boolean = remoteConfig.shouldDisplayConsentCheckboxes

    override fun shouldPositionLinkSectionFirst(): Boolean = remoteConfig.linkPositionFirst

    /**
     * Payments show when config enables ordering or the user carries either tester tag, unless
     * config hides payments in the account screen, which overrides all three.
     */
    override fun hasPaymentsOptions(): Boolean =
            (remoteConfig.isOrderEnabled || isOrderTester || isDeliveryTester) &&
                    !remoteConfig.shouldHidePaymentsInAccount()

    /**
     * Skips the call when both lists are empty. After the remote update returns, local tags are
     * updated as a set: additions first, removals second, so a code in both lists ends up removed
     * and duplicate tags collapse to one. For example, current [a, b] with add [c] and remove [a]
     * becomes [b, c].
     */
    override suspend fun updateTagValues(tagDetails: AccountTagValuesRequest, plexureClient: String) {
        if (tagDetails.tagValueRemoveReferenceCodes.isEmpty() && tagDetails.tagValueAddReferenceCodes.isEmpty()) return
        plexure.updateTagValue(tagDetails, plexureClient)
        val addAndRemoveList = accountStateHolder.tagValues.toMutableSet().apply {
            addAll(tagDetails.tagValueAddReferenceCodes)
            removeAll(tagDetails.tagValueRemoveReferenceCodes.toSet())
        }
        accountStateHolder.setTagValues(addAndRemoveList.toList())
    }

    /**
     * For a non-MFA response the login finishes here: account details from the response are stored
     * and the login analytics are set. An MFA response is returned without these steps;
     * loginUserWithMfa performs them after the code is checked.
     */
    override suspend fun loginUser(email: String, password: String, plexureClient: String): AccountTokenResponse {
        val response = plexure.loginUser(LoginRequest(email, password), plexureClient)
        if (!response.isMfaResponse()) {
            response.consumerInfo?.let { accountStateHolder.setAccountDetails(it) }
            firebaseAnalytics.setUserProperty("registered_user", true)
            firebaseAnalytics.setUserProperty("logged_in", true)
            firebaseAnalytics.logEvent("login")
            firebasePerformance.setDefaultAttribute(PerformanceTraces.Attributes.LOGGED_IN, true)
        }
        return response
    }

    /**
     * Treats the response as a completed login without checking for MFA, and when remote config
     * enables it, passes the user's email address to on-device conversion measurement.
     */
    override suspend fun loginUserWithMfa(otpCode: String, username: String): AccountTokenResponse {
        val response = plexure.loginUserWithMfa(LoginWithMfaRequest(otpCode, username))
        response.consumerInfo?.let { accountStateHolder.setAccountDetails(it) }
        firebaseAnalytics.setUserProperty("logged_in", true)
        firebaseAnalytics.setUserProperty("registered_user", true)
        firebaseAnalytics.logEvent("login")
        if (remoteConfig.shouldRegisterOnDeviceConversion()) {
            response.consumerInfo?.let {
                firebaseAnalytics.setOnDeviceConversionMeasurement(it.emailAddress)
            }
        }
        firebasePerformance.setDefaultAttribute(PerformanceTraces.Attributes.LOGGED_IN, true)
        return response
    }

    /**
     * Rejects a repeat request for the same email until the helper reports that the lock duration
     * has passed. The timestamp is written only after the remote call returns, so a failed call
     * starts no new lock period.
     */
    @Throws(ResetPasswordLockDurationNotExceeded::class)
    override suspend fun resetPassword(emailAddress: String, plexureClient: String) {
        if (!accountResetPasswordLockDurationHelper.isResetPasswordLockDurationExceeded(emailAddress)) {
            throw ResetPasswordLockDurationNotExceeded()
        }

        plexure.resetPassword(ResetPasswordRequest(emailAddress), plexureClient)
        accountResetPasswordLockDurationHelper.setTimestamp(emailAddress)
        firebaseAnalytics.logEvent("forgot_password_start")
    }

    override suspend fun resendOtpCodeEmail() {
        plexure.resendOtpCode()
    }

    override suspend fun fetchAccountDetails() {
        accountStateHolder.setAccountDetails(plexure.getAccountDetails())
    }

    /**
     * Sends the field update, then the tag changes carried in the model, then stores the model
     * locally; if either remote call throws, local details stay as they were.
     */
    override suspend fun updateAccountDetails(accountDetails: AccountDetailsModel, plexureClient: String) {
        val accountDetailsItemRequest = accountDetails.toUpdateAccountDetailsRequest()
        plexure.updateAccountDetails(accountDetailsItemRequest, plexureClient)
        updateTagValues(accountDetails.tags)
        accountStateHolder.setAccountDetails(accountDetails)
    }

    /**
     * Writes the answer for the current market only; the global value that is read as a fallback
     * elsewhere is not changed here. It also updates the in-memory consent state and switches
     * Firebase collection on or off right away.
     */
    override fun setAnalyticsAccepted(accepted: Boolean) {
        val marketId: String = marketState.selectedMarket.marketId
        sharedStorage.setAnalyticsAcceptedForMarket(accepted, marketId)
        consentStateHolder.setAnalyticsConsentAccepted(accepted)
        this.firebaseAnalytics.setAnalyticsEnabled(accepted)
    }

    override fun setKochavaAnalyticsAccepted(accepted: Boolean, kochavaGuid: String) {
        kochavaAnalytics.initialize(accepted, kochavaGuid)
    }

    /**
     * Clears only the in-memory value; stored answers remain, so initializeConsentState can
     * restore them.
     */
    override fun clearStoredAnalyticsAccepted() {
        consentStateHolder.setAnalyticsConsentAccepted(null)
    }

    override fun collectAllAnalyticsByDefault(): Boolean = remoteConfig.shouldCollectAllAnalyticConsentsByDefault()

    override fun setGoogleAdvertIdAccepted(accepted: Boolean) {
        sharedStorage.setGoogleAdvertIdAccepted(accepted)
        consentStateHolder.setGoogleAdvertIdConsentAccepted(accepted)
    }

    /**
     * Every listed permission gets the same value, for example [a, b] with true gives a=true and
     * b=true.
     */
    override fun setPartnerConsentsAccepted(accepted: Boolean, partnerPermissions: List<String>) {
        val permissionsMap = partnerPermissions.associateBy({ it }, { accepted })
        sharedStorage.setPartnerConsentsAccepted(permissionsMap)
    }

    /**
     * Copies the stored map of all markets, replaces only the consent types in consentMap for the
     * current market, and writes the whole map back. Other markets and other consent types keep
     * their values, and toMutableMap copies are edited rather than the stored maps.
     */
    override fun updateAnalyticsConsentsInStorage(consentMap: Map<FirebaseAnalyticsConsentType, ConsentStatus>) {
        val marketId = marketState.selectedMarket.marketId
        val currentConsents = (sharedStorage.analyticsConsentV2 ?: mutableMapOf()).toMutableMap()
        val currentConsentsForMarket = (currentConsents[marketId] ?: mutableMapOf()).toMutableMap()

        // Update consents for this market
        currentConsentsForMarket.putAll(consentMap)

        // Apply back to Map of all markets
        currentConsents[marketId] = currentConsentsForMarket

        // Save back to storage
        sharedStorage.setAnalyticsConsentsV2(currentConsents)
    }

    /**
     * Returns without any call when no account email is known. Otherwise the new answers are
     * merged over the cached consent values, so the request carries every known consent and not
     * only the changed ones. The server's response then replaces both the cached and the stored
     * values.
     */
    override suspend fun saveConsents(consents: Map<String, Boolean>) {
        val consentMap = accountDetails?.emailAddress?.let { email ->
            consentStateHolder.plexureConsentValues
                    .plus(consents)
                    .let { ConsentRequest(email, it) }
        } ?: return
        plexure.updateConsents(consentMap).also {
            consentStateHolder.setPlexureConsentValues(it.services)
            sharedStorage.storePlexureConsents(it.services)
        }
        // Only keys present in the caller's map update user properties; consents that came from
        // the cache do not.
        consents["loyalty"]?.let { firebaseAnalytics.setUserProperty("loyaltyAccepted", it) }
        consents["sms_consent"]?.let { firebaseAnalytics.setUserProperty("sms_notifications_on", it) }
        consents["email_consent"]?.let { firebaseAnalytics.setUserProperty("receive_email_on", it) }
    }

    /**
     * Clears tags, consents and cross references from both memory and storage. Cached registration
     * data and stored analytics answers are left as they are.
     */
    override suspend fun logoutUser() {
        accountStateHolder.clearAccountDetails()
        accountStateHolder.clearTagValues()
        accountStateHolder.clearCrossReferenceDetails()
        consentStateHolder.clearPlexureConsentValues()

        sharedStorage.clearTagValues()
        sharedStorage.clearPlexureConsents()
        sharedStorage.clearCrossReferenceDetails()

        firebaseAnalytics.setUserProperty("logged_in", false)
        firebasePerformance.setDefaultAttribute(PerformanceTraces.Attributes.LOGGED_IN, false)
    }

    @Throws(InvalidCurrentPasswordException::class)
    override suspend fun changePassword(current: String, newPassword: String): AccountTokenResponse {
        return plexure.changePassword(ChangePasswordRequest(current, newPassword))
    }

    override suspend fun changeMarket(merchantId: Int): AccountTokenResponse {
        val changeMarketRequest = ChangeMarketRequest(merchantId.toString())
        return plexure.changeMarket(changeMarketRequest)
    }

    /**
     * Uses the merchant id of the market now selected, unlike changeMarket, which takes it as an
     * argument.
     */
    override suspend fun changeMarketWithMfa(otpCode: String): AccountTokenResponse {
        val changeMarketWithMfaRequest = ChangeMarketWithMfaRequest(marketState.merchantId.toString(), otpCode)
        return plexure.changeMarketWithMfa(changeMarketWithMfaRequest)
    }

    /**
     * Gives null when the data source returns no result.
     */
    @Throws(PlexureUnexpectedHttpStatusException::class)
    override suspend fun updateConsumerAddress(addressRequest: ConsumerAddressRequest): String? {
        return plexure.submitConsumerAddressData(addressRequest)?.addressId
    }

    override suspend fun updatePushTokens(forceUpdate: Boolean) {
        platformPushTokenHandler.updatePlexurePushToken(forceUpdate)
    }

    /**
     * Loads analytics consent from storage, preferring the per-market answer over the global one,
     * and the result may still be null. When no advertising ID is configured, that consent is set
     * to true without reading storage.
     */
    override suspend fun initializeConsentState(isGoogleAdvertIdConfigured: Boolean) {
        val marketId = marketState.selectedMarket.marketId
        consentStateHolder.setAnalyticsConsentAccepted(sharedStorage.isAnalyticsAcceptedForMarket(marketId) ?: sharedStorage.isAnalyticsAccepted)
        consentStateHolder.setLoyaltyConsentRequired(consentFields.any { it.isLoyaltyConsentField })

        if (isGoogleAdvertIdConfigured) {
            consentStateHolder.setGoogleAdvertIdConsentAccepted(sharedStorage.isGoogleAdvertIdAccepted)
        } else {
            consentStateHolder.setGoogleAdvertIdConsentAccepted(true)
        }
    }

    /**
     * Reads the map that updateAnalyticsConsentsInStorage writes for the current market.
     */
    override fun fetchMarketAnalyticsConsent(): Map<FirebaseAnalyticsConsentType, ConsentStatus>? {
        val marketId = marketState.selectedMarket.marketId
        return sharedStorage.getAnalyticsConsentV2ByMarket(marketId)
    }

}
