/*
 * Runs app start-up as a chain of suspend stages, each of which a screen can also call to resume.
 * loadInitialAppData runs the security checks, applies the cached remote config and sets up
 * analytics and authentication. It then calls loadAppDataAfterMarketSelect, which forces a config
 * fetch and rebuilds the SDKs and caches for the selected market, and
 * loadAllDataAfterForceUpdateCheck, which runs grouped parallel fetches and ends in
 * loadAppDataAfterConsentVerification. A stage that stops early writes its reason as INIT_STATE on
 * the shared initializationRouteTrace. loadAppDataAfterGarbageDisposal is a separate, once-only
 * path that records its outcome on its own trace.
 */
package com.ralnotra.repository.initialization

import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.Environment
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.LibVersions
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.PerformanceAttributeValue
import com.ralnotra.lib.analytics.PerformanceTraces
import com.ralnotra.lib.analytics.models.PlatformTrace
import com.ralnotra.lib.analytics.providers.BrazeProvider
import com.ralnotra.lib.analytics.providers.FirebaseMessagingProvider
import com.ralnotra.lib.analytics.providers.MParticleAnalyticsProvider
import com.ralnotra.lib.logging.CrashlyticsAntilog
import com.ralnotra.lib.logging.KoinLogger
import com.ralnotra.lib.places.PlacesLibrary
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.authentication.DeviceIdRepository
import com.ralnotra.repository.config.ConfigRepository
import com.ralnotra.repository.dif.DifRepository
import com.ralnotra.repository.fraudcheckrepository.FraudCheckRepository
import com.ralnotra.repository.initialization.datasources.AkamaiDataSource
import com.ralnotra.repository.initialization.datasources.AnalyticsDataSource
import com.ralnotra.repository.initialization.datasources.InitializationSharedStorageDataSource
import com.ralnotra.repository.initialization.datasources.PerformanceDataSource
import com.ralnotra.repository.initialization.datasources.PlatformRemoteConfigDataSource
import com.ralnotra.repository.initialization.datasources.RemoteConfigDataSource
import com.ralnotra.repository.initialization.datasources.SecurityCheckDataSource
import com.ralnotra.repository.initialization.strategies.InitializationAccountStrategy
import com.ralnotra.repository.initialization.strategies.InitializationAdvertisementStrategy
import com.ralnotra.repository.initialization.strategies.InitializationAuthenticationStrategy
import com.ralnotra.repository.initialization.strategies.InitializationBagStrategy
import com.ralnotra.repository.initialization.strategies.InitializationDealsStrategy
import com.ralnotra.repository.initialization.strategies.InitializationRestaurantStrategy
import com.ralnotra.repository.initialization.utils.AnalyticsAllowedHelper
import com.ralnotra.repository.initialization.utils.DeviceStorageHelper
import com.ralnotra.repository.initialization.utils.GoogleAdvertIdAcceptedHandler
import com.ralnotra.repository.market.MarketRepository
import com.ralnotra.repository.menu.MenuRepository
import com.ralnotra.repository.onboarding.OnboardingRepository
import com.ralnotra.repository.order.C3OrderRepository
import com.ralnotra.repository.service.ServiceRepository

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Built by the Koin single in Koin.kt from forty positional get() calls, so adding, removing or
 * reordering a parameter here means changing that call to match.
 */
class InitializationRepositoryImpl internal constructor(
    private val accountRepository: AccountRepository,
    private val akamaiDataSource: AkamaiDataSource,
    private val analyticsDataSource: AnalyticsDataSource,
    internal val configRepository: ConfigRepository,
    private val consentState: ConsentStateHolder,
    private val analyticsAllowedHelper: AnalyticsAllowedHelper,
    private val deviceInfo: DeviceInfo,
    private val libVersions: LibVersions,
    private val difRepository: DifRepository,
    private val marketRepository: MarketRepository,
    private val marketState: MarketStateHolder,
    private val menuRepository: MenuRepository,
    internal val onboardingRepository: OnboardingRepository,
    private val c3OrderRepository: C3OrderRepository,
    private val remoteConfig: RemoteConfigDataSource,
    private val remoteStringRepository: RemoteStringRepository,
    private val sharedStorage: InitializationSharedStorageDataSource,
    private val firebaseMessagingProvider: FirebaseMessagingProvider,
    private val performanceDataSource: PerformanceDataSource,
    private val securityCheckDataSource: SecurityCheckDataSource,
    private val featureToggles: FeatureToggles,
    private val crashlytics: Crashlytics,
    private val crashlyticsAntilog: CrashlyticsAntilog,
    private val koinLogger: KoinLogger,
    private val environment: Environment,
    private val googleAdvertIdAcceptedHandler: GoogleAdvertIdAcceptedHandler,
    private val serviceRepository: ServiceRepository,
    private val deviceStorageHelper: DeviceStorageHelper,
    private val fraudCheckRepository: FraudCheckRepository,
    private val deviceIdRepository: DeviceIdRepository,
    private val mParticleAnalyticsProvider: MParticleAnalyticsProvider,
    private val brazeProvider: BrazeProvider,
    private val platformRemoteConfigDataSource: PlatformRemoteConfigDataSource,
    internal val authenticationStrategy: InitializationAuthenticationStrategy,
    private val dealsStrategy: InitializationDealsStrategy,
    internal val restaurantStrategy: InitializationRestaurantStrategy,
    internal val accountStrategy: InitializationAccountStrategy,
    internal val advertisementStrategy: InitializationAdvertisementStrategy,
    private val placesLibrary: PlacesLibrary,
    private val bagStrategy: InitializationBagStrategy,
) : InitializationRepository {

    // Set only by loadInitialAppData and read by every later stage through setInitState, which
    // skips a null trace. A stage entered before loadInitialAppData ever ran therefore records no
    // INIT_STATE.
    internal var initializationRouteTrace: PlatformTrace? = null
    // Guards loadAppDataAfterGarbageDisposal against running more than once.
    internal var hasBeenInitialized: Boolean = false

    // Reads remoteConfig on every access, so the value can change once
    // fetchAndActivateRemoteConfig activates new values.
    override val isGalsaVik: Boolean
        get() = remoteConfig.isGalsaVikEnabled

    // loadInitialAppData passes false and so takes the cached values. loadAppDataAfterMarketSelect
    // passes true, so every remote-config read after it sees the freshly fetched values for the
    // chosen market.
    internal suspend fun fetchAndActivateRemoteConfig(
        forceRefresh: Boolean,
    ) {
        crashlytics.log("fetchAndActivateRemoteConfig: forceRefresh=$forceRefresh")
        if (forceRefresh) {
            remoteConfig.fetchAndActivate()
        } else {
            remoteConfig.fetchAndActivateFromCache()
        }
    }

    // These three flags are read from securityCheckDataSource on each access and are never cached
    // here.
    override val isWorkProfile: Boolean get() = securityCheckDataSource.isWorkProfile

    override val isDualWorkspace: Boolean get() = securityCheckDataSource.isDualWorkspace

    override val isSecureFolder: Boolean get() = securityCheckDataSource.isSecureFolder

    override fun clearSharedStorage() {
        sharedStorage.clearStorage()
    }

    // Drops the in-memory deals, advertisement, restaurant, menu and bag caches. A market change
    // clears all of these except the advertisement cache.
    override fun onLowMemory() {
        dealsStrategy.clearCache()
        advertisementStrategy.clearCache()
        restaurantStrategy.clearCache()
        menuRepository.clearMenuCache()
        bagStrategy.clearInMemoryCache()
    }

    // Intentionally empty.
    private suspend fun ensurePlacesSDKInitialization() {
    }

    // The steps after the force-update check. A pending MFA challenge or a consent that needs
    // updating stops here; the MFA and consent screens resume through loadAppDataAfterMfaChallenge
    // and loadAppDataAfterConsentVerification.
    internal suspend fun loadAllDataAfterForceUpdateCheck(isMarketChangeFlow: Boolean) {
        // The trace may be null. Both early returns below leave it stopped, the consent one
        // because it was already stopped at the end of the fetches.
        val trace = performanceDataSource.startLoadAllDataAfterForceUpdateCheckTrace()
        if (authenticationStrategy.hasPendingMfaChallenge()) {
            initializationRouteTrace.setInitState(PerformanceTraces.InitState.ABORT_PENDING_MFA_CHALLENGE)
            trace?.stop()
            return
        }
        // The consent state for the selected market, which the steps below and the home, deals
        // and loyalty screens read.
        val googleAdvertisementEnabled = onboardingRepository.isGoogleAdvertIdConfigured()
        // Runs before the parallel groups and outside them, so it has finished before any fetch
        // starts.
        accountStrategy.initialize(googleAdvertisementEnabled)
        // coroutineScope suspends until all the steps finish. A failure in any of them cancels the
        // rest and is rethrown to the caller. The first three go out without Plexure tokens; the
        // others start once the device registration has stored them.
        coroutineScope {
            launch { configRepository.initialize() }
            launch { restaurantStrategy.fetchRestaurants() }
            launch { authenticationStrategy.verifyOrDoDeviceRegistration() }
        }
        // Starts only after every job in the first group has completed, because coroutineScope
        // suspends until its children finish.
        coroutineScope {
            launch { advertisementStrategy.fetchAdvertisements() }
            launch { accountStrategy.fetchAccountDetails() }
            launch { onboardingRepository.initialize() }
        }
        // These steps run one after another only once both groups have finished. The push-token
        // update is the one step that depends on isMarketChangeFlow.
        accountStrategy.updatePushTokens(isMarketChangeFlow)
        accountStrategy.fetchAndValidateTagValues()
        dealsStrategy.setAnalyticsParams()
        trace?.stop()
        // On this return, the consent screen's call to loadAppDataAfterConsentVerification later
        // writes FULL_INIT_COMPLETED to the same INIT_STATE attribute.
        if (!accountStrategy.hasAcceptedConsents()) {
            initializationRouteTrace.setInitState(PerformanceTraces.InitState.ABORT_CONSENT_UPDATE_REQUIRED)
            return
        }
        loadAppDataAfterConsentVerification()
    }

    @OptIn(ExperimentalUuidApi::class)
    override suspend fun loadAppDataAfterMarketSelect(isMarketChangeFlow: Boolean) {
        analyticsDataSource.setAnalyticsEnabled(true)

        marketRepository.updateLegacyMarketStorage()

        // The performance source receives the market before this stage's trace is started.
        performanceDataSource.setSelectedMarket(marketState.selectedMarket)
        val loadAppDataTrace = performanceDataSource.startLoadAppDataAfterMarketSelectTrace()

        // Tagged only when a route trace exists.
        initializationRouteTrace?.putAttribute(
            PerformanceTraces.Attributes.MARKET_ID.value,
            marketState.selectedMarket.marketId,
        )

        accountStrategy.setAnalyticsConsents()

        analyticsDataSource.setMarket(marketState.selectedMarket)
        analyticsDataSource.setMarketCrashlyticsKeys(marketState.selectedMarket)

        // This forced fetch comes before the remote-config reads below (GalsaVik, Braze, Places),
        // so those see the values just activated.
        fetchAndActivateRemoteConfig(true)

        val mParticleKey = platformRemoteConfigDataSource.mParticleKey
        val mParticleSecret = platformRemoteConfigDataSource.mParticleSecret

        // If either mParticle value is missing or GalsaVik is off, mParticle is stopped rather than
        // left running.
        if (mParticleKey != null && mParticleSecret != null && remoteConfig.isGalsaVikEnabled) {
            mParticleAnalyticsProvider.initialize(mParticleKey, mParticleSecret)
        } else {
            mParticleAnalyticsProvider.stop()
        }

        val brazeApiKey = remoteConfig.brazeApiKey
        val brazeApiEndpoint = remoteConfig.brazeEndpoint
        // Unlike mParticle, Braze has no else branch, so a missing key or GalsaVik being off
        // leaves Braze in whatever state it was already in.
        if (brazeApiKey != null && brazeApiEndpoint != null && remoteConfig.isGalsaVikEnabled) {
            brazeProvider.initialize(brazeApiKey, brazeApiEndpoint)
            // With no external user ID, a new random UUID is used, so each run of this method
            // gives Braze a different user.
            brazeProvider.changeUser(authenticationStrategy.getExternalUserId() ?: Uuid.random().toString())
        }

        // The same toggle is read again below to decide whether Places starts.
        analyticsDataSource.setStartOrderFlowRedesigned(featureToggles.isFeatureEnabled(FeatureToggle.OrderRedesignEnabled))

        // loadInitialAppData has already called this, so a normal start runs it twice.
        akamaiDataSource.initialize()

        // Places is always torn down first. With GalsaVik on and the redesign toggle on, it
        // restarts with the key just fetched; if either is off, it stays down after a market
        // change.
        if (placesLibrary.isInitialized()) {
            placesLibrary.deInitialize()
        }
        if (remoteConfig.isGalsaVikEnabled && featureToggles.isFeatureEnabled(FeatureToggle.OrderRedesignEnabled)) {
            placesLibrary.initialize(remoteConfig.placesApiKey)
        }

        // Cleared after the config fetch, so data read afterwards belongs to the new market.
        bagStrategy.clearBagCache()
        restaurantStrategy.clearCache()
        dealsStrategy.clearCache()
        // The tab bar's menu is the market's config too: read again from the config just fetched.
        menuRepository.clearMenuCache()

        fraudCheckRepository.initialize(deviceIdRepository.getRawDeviceId())

        // Stopped before the force-update check, so this trace does not include the next stage.
        loadAppDataTrace?.stop()

        // Nothing in this class resumes after ABORT_FORCE_UPDATE.
        if (serviceRepository.requiresForceUpdate()) {
            initializationRouteTrace.setInitState(PerformanceTraces.InitState.ABORT_FORCE_UPDATE)
            return
        }

        loadAllDataAfterForceUpdateCheck(isMarketChangeFlow)
    }

    // After re-reading the login state, the whole force-update stage runs again from the top,
    // including its MFA check, so a challenge still pending aborts again.
    override suspend fun loadAppDataAfterMfaChallenge(isMarketChangeFlow: Boolean) {
        val trace = performanceDataSource.startLoadAppDataAfterMfaChallengeTrace()
        // The challenge answered, the user is logged in now: the login state is read again.
        authenticationStrategy.initializeAuthentication(trace, initializationRouteTrace)
        trace?.stop()
        loadAllDataAfterForceUpdateCheck(isMarketChangeFlow)
    }

    override suspend fun loadInitialAppData(
        initializationRouteTrace: PlatformTrace?,
        isMarketChangeFlow: Boolean,
    ) {
        // Kept in the field for every later stage, including those that screens enter directly.
        this.initializationRouteTrace = initializationRouteTrace
        val trace = performanceDataSource.startLoadInitialAppDataTrace()

        // The device and installation checks come first: a failure stops the start here.
        securityCheckDataSource.checkRooted()
        securityCheckDataSource.checkSecurity()

        // Must come before the fetch below. Because that fetch reads from cache, isMop and isMds
        // are set from cached values.
        remoteConfig.ensureInitialized()
        fetchAndActivateRemoteConfig(false)

        analyticsDataSource.initializeFirebaseAnalytics()
        analyticsDataSource.setKmpVersion(libVersions)
        analyticsDataSource.initializeCrashlytics()
        analyticsDataSource.setIsMop(remoteConfig.isMop)
        analyticsDataSource.setIsMds(remoteConfig.isMds)

        firebaseMessagingProvider.initialize()
        akamaiDataSource.initialize()
        marketRepository.initialize()
        difRepository.fetchAndInitialize()
        // Runs after the market and DIF set-up and receives both this stage's trace and the route
        // trace.
        authenticationStrategy.initializeAuthentication(trace, initializationRouteTrace)
        trace?.stop()

        // With no market selected, the market picker takes over and resumes through
        // loadAppDataAfterMarketSelect.
        if (!marketState.isMarketSelected) {
            initializationRouteTrace.setInitState(PerformanceTraces.InitState.ABORT_MARKET_NOT_SELECTED)
            return
        }
        loadAppDataAfterMarketSelect(isMarketChangeFlow)
    }

    // Does nothing on a null receiver, which is why callers can pass the nullable route trace
    // directly.
    private fun PlatformTrace?.setInitState(state: PerformanceAttributeValue) {
        this?.putAttribute(PerformanceTraces.Attributes.INIT_STATE.value, state.value)
    }

    // The flag is set before any suspending work. A second call, even one made while the first is
    // still running, returns at once, and a first run that fails or aborts is never retried.
    override suspend fun loadAppDataAfterGarbageDisposal() {
        if (hasBeenInitialized) return
        hasBeenInitialized = true

        val trace = performanceDataSource.startLoadAppDataAfterGarbageDisposalTrace()

        // Analytics are enabled here and disabled again below if they are not allowed.
        analyticsDataSource.initializeFirebaseAnalytics()
        analyticsDataSource.setAnalyticsEnabled(true)
        analyticsDataSource.setKmpVersion(libVersions)
        analyticsDataSource.initializeCrashlytics()

        firebaseMessagingProvider.initialize()
        akamaiDataSource.initialize()
        marketRepository.initialize()
        remoteStringRepository.initialize()
        // Passes null in place of the route trace, so this path records only on its own trace.
        authenticationStrategy.initializeAuthentication(trace, null)

        // With no market, the method returns with hasBeenInitialized already true, so it will not
        // run again once a market is chosen.
        if (!marketState.isMarketSelected) {
            trace?.putAttribute(
                PerformanceTraces.Attributes.INIT_STATE.value,
                PerformanceTraces.InitState.ABORT_MARKET_NOT_SELECTED.value,
            )
            trace?.stop()
            return
        }

        // This path never fetches remote config, so these values are whatever remoteConfig already
        // holds.
        analyticsDataSource.initializeFacebookAnalytics(
            remoteConfig.getIsFacebookEnabled(),
            remoteConfig.facebookDisplayName,
            remoteConfig.facebookAppId,
            remoteConfig.facebookClientToken,
        )

        // The cached config is loaded only when GalsaVik is off.
        if (!remoteConfig.isGalsaVikEnabled) {
            configRepository.initializeCached()
        }

        val googleAdvertisementEnabled = onboardingRepository.isGoogleAdvertIdConfigured()
        accountStrategy.initialize(googleAdvertisementEnabled)

        // Kochava is enabled only when both checks hold; for example, remote flag on but advert ID
        // not accepted passes false.
        analyticsDataSource.initializeKochavaAnalytics(
            remoteConfig.kochavaAnalyticsEnabled && googleAdvertIdAcceptedHandler.isGoogleAdvertIdAccepted(),
            accountRepository.kochavaGuid,
        )

        // Unlike the force-update stage, which fetches account details unconditionally, this path
        // fetches them only for a logged-in user.
        if (authenticationStrategy.isUserLoggedIn()) {
            accountStrategy.fetchAccountDetails()
        }

        menuRepository.fetchTabBarItems()

        if (!analyticsAllowedHelper.isAnalyticsAllowed()) {
            analyticsDataSource.setAnalyticsEnabled(false)
        }

        // FULL_INIT_COMPLETED goes on this path's own trace, never on initializationRouteTrace.
        trace?.putAttribute(
            PerformanceTraces.Attributes.INIT_STATE.value,
            PerformanceTraces.InitState.FULL_INIT_COMPLETED.value,
        )
        trace?.stop()

    }

    // Reached at the end of the force-update stage, or directly from the consent screen after
    // ABORT_CONSENT_UPDATE_REQUIRED. It can only turn analytics off, never on, and it marks the
    // route trace complete after the order repository has been initialized.
    override suspend fun loadAppDataAfterConsentVerification() {
        val trace = performanceDataSource.startLoadAppDataAfterConsentVerificationTrace()
        val isAnalyticsAllowed = analyticsAllowedHelper.isAnalyticsAllowed()
        if (!isAnalyticsAllowed) {
            // Disable analytics when the user has not allowed them.
            analyticsDataSource.setAnalyticsEnabled(false)
        }
        // Set loyalty consent.
        analyticsDataSource.setLoyaltyConsent(consentState.userAcceptedLoyaltyConsent)
        c3OrderRepository.initialize()
        trace?.stop()
        initializationRouteTrace.setInitState(PerformanceTraces.InitState.FULL_INIT_COMPLETED)
    }

}
