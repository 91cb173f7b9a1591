/*
 * Runs the side effects that follow a logout or a login, so that the repositories drop or refetch
 * data tied to the user. Logout first uploads stored activities. It then picks one of two teardown
 * branches from a remote-config flag, and in both cases it ends by resetting the merchant id, the
 * crash-report login flag and the fraud-check session. The after-login path refetches account data
 * and ads and clears the deals cache. The steps run one after another in the order written.
 */
package com.ralnotra.repository.initialization.utils

import app.gmal.mop.GmalMopApplicationInterface
import com.ralnotra.core.account.AccountMerchantIdUpdater
import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.activity.ActivityRepository
import com.ralnotra.repository.advertisement.AdvertisementRepository
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.bag.BagRepository
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.fraudcheckrepository.FraudCheckRepository
import com.ralnotra.repository.initialization.datasources.RemoteConfigDataSource

class AuthenticationHandlerImpl(
    private val accountRepository: AccountRepository,
    private val c3AuthenticationRepository: C3AuthenticationRepository,
    private val activityRepository: ActivityRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val accountMerchantIdUpdater: AccountMerchantIdUpdater,
    private val advertisementRepository: AdvertisementRepository,
    private val dealsRepository: DealsRepository,
    private val gmalMopApplication: () -> GmalMopApplicationInterface,
    private val crashlytics: Crashlytics,
    private val fraudCheckRepository: FraudCheckRepository,
    private val remoteConfigDataSource: RemoteConfigDataSource,
    private val bagRepository: BagRepository,
) : AuthenticationHandler {

    override suspend fun logoutUser() {
        // This runs before either teardown branch, so stored activities are uploaded before any
        // repository logout.
        activityRepository.uploadStoredActivities()
        // With GalsaVik enabled, only the C3 logout and the bag cache clear run. Otherwise the full
        // account, ads, deals and ordering teardown runs.
        if (!remoteConfigDataSource.isGalsaVikEnabled) {
            authenticationRepository.logoutUser()
            accountRepository.logoutUser()
            accountRepository.fetchTagValues()
            accountRepository.handleLanguageTagReportingConfiguration()
            accountRepository.updatePushTokens(true)
            advertisementRepository.fetchAdvertisements()
            dealsRepository.clearDealsCache()
            // Ordering logout and state clearing run only when ordering is enabled, and only in
            // the full teardown branch.
            if (dealsRepository.orderIsEnabled) {
                authenticationRepository.logoutDsUser()
                gmalMopApplication.invoke().clearAllState()
                gmalMopApplication.invoke().order().refreshDeliveryPhoneNumber()
            }
        } else {
            c3AuthenticationRepository.logoutUser()
            bagRepository.clearBagCache()
        }
        // These three steps run after whichever branch was taken.
        accountMerchantIdUpdater.ensureAccountHasCorrectMerchantId()
        crashlytics.addLoggedInState(false)
        fraudCheckRepository.logoutUser()
    }

    override suspend fun updateAffectedDataAfterLogin() {
        accountRepository.fetchCrossReferenceDetails()
        accountRepository.fetchTagValues()
        accountMerchantIdUpdater.ensureAccountHasCorrectMerchantId()
        advertisementRepository.fetchAdvertisements()
        accountRepository.fetchPlexureConsentValues()
        accountRepository.updatePushTokens(true)
        dealsRepository.clearDealsCache()
        crashlytics.addLoggedInState(true)
        accountRepository.handleLanguageTagReportingConfiguration()
        // A null external id skips this call, leaving the fraud-check user id untouched.
        accountRepository.plexureExternalUserId?.let { fraudCheckRepository.setExternalUserId(it) }
        // This uses the same ordering gate as logoutUser.
        if (dealsRepository.orderIsEnabled) {
            gmalMopApplication.invoke().order().refreshDeliveryPhoneNumber()
        }
    }

    /**
     * The before-login step uploads stored activities, which is the same first step as logoutUser.
     */
    override suspend fun updateAffectedDataBeforeLogin() {
        activityRepository.uploadStoredActivities()
    }
}
