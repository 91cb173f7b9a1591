/*
 * Routes each account step of initialization by the remoteConfig.isGalsaVikEnabled flag, which is
 * read again on every call. When the flag is set, account details and the external user ID come
 * from c3AuthenticationRepository and the consent check passes at once. The tag, consent-setup,
 * analytics-consent and push-token steps also return without doing anything. When the flag is
 * clear, each step goes to accountRepository and, for tags, to the permission-tag and merchant-ID
 * helpers. The class keeps no state of its own, so each result depends only on the flag and the
 * injected collaborators.
 */
package com.ralnotra.repository.initialization.strategies

import com.ralnotra.core.account.AccountMerchantIdUpdater
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.models.ConsentStatus
import com.ralnotra.lib.analytics.models.FirebaseAnalyticsConsentType
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.initialization.datasources.AnalyticsDataSource
import com.ralnotra.repository.initialization.datasources.RemoteConfigDataSource
import com.ralnotra.repository.initialization.utils.AccountPermissionTagHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

internal class InitializationAccountStrategyImpl(
    private val accountRepository: AccountRepository,
    private val c3AuthenticationRepository: C3AuthenticationRepository,
    private val analyticsDataSource: AnalyticsDataSource,
    private val remoteConfig: RemoteConfigDataSource,
    private val accountPermissionTagHelper: AccountPermissionTagHelper,
    private val accountMerchantIdUpdater: AccountMerchantIdUpdater,
    private val crashlytics: Crashlytics,
    private val firebaseAnalytics: FirebaseAnalytics,
) : InitializationAccountStrategy {

    override suspend fun fetchAccountDetails() {
        // coroutineScope makes the method return only after the chosen fetch completes, and any
        // failure from either branch propagates to the caller unhandled.
        coroutineScope {
            if (remoteConfig.isGalsaVikEnabled) {
                crashlytics.log("Initialization: GMA One mode - fetching account details from token")
                c3AuthenticationRepository.fetchAccountDetailsFromToken()
            } else {
                accountRepository.fetchAccountDetails()
            }
        }
    }

    override suspend fun fetchAndValidateTagValues() {
        // Under the flag, none of the three steps below runs, including the merchant ID check.
        if (remoteConfig.isGalsaVikEnabled) {
            return
        }
        // Tag values are fetched first so that the stale-tag comparison below works against the
        // latest values.
        accountRepository.fetchTagValues()
        // Compare latest tag values against account permissions and update stale ones
        accountPermissionTagHelper.findAndUpdateStalePermissionTags()

        // Make sure the account has the correct merchant ID
        accountMerchantIdUpdater.ensureAccountHasCorrectMerchantId()
    }

    override suspend fun getExternalUserId(): String? {
        // Either source may yield null, so callers must handle a missing ID.
        return if (remoteConfig.isGalsaVikEnabled) {
            c3AuthenticationRepository.externalUserId
        } else {
            accountRepository.plexureExternalUserId
        }
    }

    override fun hasAcceptedConsents(): Boolean {
        // Under the flag, consent counts as accepted without any lookup, so a consent gate built
        // on this never blocks.
        return if (remoteConfig.isGalsaVikEnabled) {
            true
        } else {
            accountRepository.hasAcceptedLatestConsent()
        }
    }

    override suspend fun initialize(isGoogleAdvertIdConfigured: Boolean) {
        if (remoteConfig.isGalsaVikEnabled) {
            return
        }
        // Consent state is set up before the market's analytics consent is read, and that Boolean
        // is then passed straight through to enable or disable analytics.
        accountRepository.initializeConsentState(
            isGoogleAdvertIdConfigured = isGoogleAdvertIdConfigured,
        )

        val analyticsConsent = accountRepository.hasAnalyticsConsentBeenGivenForMarket()
        analyticsDataSource.setAnalyticsEnabled(analyticsConsent)
    }

    override suspend fun setAnalyticsConsents() {
        if (remoteConfig.isGalsaVikEnabled) {
            return
        }
        val accountConsentSettings =
            accountRepository.fetchMarketAnalyticsConsent()

        // Null and empty maps both fall through to the defaults. A non-empty map is passed on as
        // is, even if it covers only some consent types.
        if (!accountConsentSettings.isNullOrEmpty()) {
            firebaseAnalytics.setConsent(accountConsentSettings)
        } else {
            // Defaults: denied if analytics is disabled by default, otherwise granted
            val consentStatus = accountRepository.isAnalyticsDisabledByDefault.let {
                // If isAnalyticsDisabledByDefault is true, all four types get DENIED; if it is
                // false, all four get GRANTED, so the defaults are never mixed.
                val defaultStatus = if (it) {
                    ConsentStatus.DENIED
                } else {
                    ConsentStatus.GRANTED
                }
                mapOf(
                    FirebaseAnalyticsConsentType.ANALYTICS_STORAGE to defaultStatus,
                    FirebaseAnalyticsConsentType.AD_STORAGE to defaultStatus,
                    FirebaseAnalyticsConsentType.AD_PERSONALIZATION to defaultStatus,
                    FirebaseAnalyticsConsentType.AD_USER_DATA to defaultStatus
                )
            }

            firebaseAnalytics.setConsent(consents = consentStatus)
        }
    }

    override suspend fun updatePushTokens(forceUpdate: Boolean) {
        if (remoteConfig.isGalsaVikEnabled) {
            return
        }
        // Any failure other than cancellation is only logged and never rethrown, so initialization continues without
        // updated push tokens.
        try {
            accountRepository.updatePushTokens(forceUpdate)
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so that the catch-all below does not swallow it and the
            // caller's scope still stops.
            throw cancellation
        } catch (throwable: Throwable) {
            // Only the message is logged, not the stack trace; a null message appears as the text
            // "null" in the log.
            crashlytics.log("failure sending cross reference data to plexure : ${throwable.message}")
        }
    }
}
