/*
 * Assembles the shared Koin dependency graph and starts it. initializeKmm runs a caller-supplied
 * block on an InitializationConfigBuilder, builds the InitializationConfig, turns it into modules
 * with getKoinModelsList, passes them to initializeKoin and then installs a Napier logger.
 * getKoinModelsList puts one hand-built module first, which exposes the config and each
 * platform-supplied provider as a singleton, and appends 151 feature, repository and library
 * modules after it. The config is the state both functions share: the module lambdas capture it,
 * and its loggingLevel feeds both a CommonLogLevel binding and the logger. It must therefore be
 * built before the modules, and the logger is set up only after Koin starts.
 */
package com.ralnotra.presentation.initialization

import com.ralnotra.core.Environment
import com.ralnotra.core.LibVersions
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.logging.CommonLogLevel
import com.ralnotra.lib.analytics.providers.BrazeProvider
import com.ralnotra.lib.analytics.providers.FacebookAnalyticsProvider
import com.ralnotra.lib.analytics.providers.FirebaseAnalyticsProvider
import com.ralnotra.lib.analytics.providers.FirebaseCrashlyticsProvider
import com.ralnotra.lib.analytics.providers.FirebaseMessagingProvider
import com.ralnotra.lib.analytics.providers.FirebasePerformanceProvider
import com.ralnotra.lib.analytics.providers.KochavaAnalyticsProvider
import com.ralnotra.lib.analytics.providers.MParticleAnalyticsProvider
import com.ralnotra.lib.analytics.providers.SentryCrashlyticsProvider
import com.ralnotra.lib.c3consent.OneTrustProvider
import com.ralnotra.lib.deferreddeeplink.DeferredDeepLinkProvider
import com.ralnotra.lib.fraudcheck.provider.AldabexProvider
import com.ralnotra.lib.localnotifications.providers.LocalNotificationsProvider
import com.ralnotra.lib.location.LocationHandlerProvider
import com.ralnotra.lib.mustache.MustacheStringFormatterProvider
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataProvider
import com.ralnotra.lib.remoteconfig.RemoteConfigProvider
import com.ralnotra.lib.remoteconfig.featureTogglesInjection
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatterProvider
import com.ralnotra.presentation.initialization.delegates.networking.AkamaiSensorDataProviderImpl
import com.ralnotra.provider.places.PlacesProvider
import com.ralnotra.lib.logging.CommonAntiLog
import com.ralnotra.lib.logging.KmmAntiLog
import com.ralnotra.lib.permissions.permissionLibraryInjection
import com.ralnotra.presentation.account.accountModelsInjection
import com.ralnotra.presentation.deals.dealsPresentationModelsInjection
import com.ralnotra.presentation.helpandsupport.helpAndSupportPresentationModelsInjection
import com.ralnotra.presentation.initialization.koin.initializationModuleInjection
import com.ralnotra.presentation.initialization.koin.initializeKoin
import com.ralnotra.presentation.initialization.models.InitializationConfig
import com.ralnotra.presentation.initialization.models.InitializationConfigBuilder
import com.ralnotra.presentation.restaurantfinder.getRestaurantFinderPresentationModelsModuleInjection
import com.ralnotra.repository.market.marketPickerRepositoryInjection
import com.ralnotra.presentation.marketpicker.getMarketPickerModuleInjection
import com.ralnotra.presentation.marketpickerlist.marketPickerListModuleInjection
import com.ralnotra.presentation.marketpickerunsupported.marketPickerUnsupportedModuleInjection
import com.ralnotra.lib.networking.koin.networkLibInjection
import com.ralnotra.lib.validation.password.validationLibInjection
import com.ralnotra.presentation.onboarding.getOnboardingModuleInjection
import com.ralnotra.repository.onboarding.getOnboardingRepositoryInjection
import com.ralnotra.repository.remotestring.koin.remoteStringRepositoryInjection
import com.ralnotra.lib.sharedstorage.koin.sharedStorageInjection
import com.ralnotra.lib.remoteconfig.remoteConfigInjection
import com.ralnotra.repository.initialization.initializationRepositoryInjection
import com.ralnotra.presentation.orderpickuplocationinput.orderPickupLocationInputInjection
import com.ralnotra.presentation.paymentsinvoicemethod.paymentsInvoiceMethodInjection
import com.ralnotra.repository.payments.getPaymentsRepositoryInjection
import com.ralnotra.repository.dif.koin.difRepositoryInjection
import com.ralnotra.repository.advertisement.advertisementRepositoryInjection
import com.ralnotra.repository.authentication.getAuthenticationRepositoryInjection
import com.ralnotra.presentation.home.getHomeModuleInjection
import com.ralnotra.presentation.homesplash.homeSplashModuleInjection
import com.ralnotra.repository.config.configRepositoryInjection
import com.ralnotra.lib.jwt.jwtLibInjections
import com.ralnotra.presentation.registration.getRegistrationModuleInjection
import com.ralnotra.repository.account.getAccountRepositoryInjection
import com.ralnotra.presentation.login.loginModuleInjection
import com.ralnotra.presentation.mfa.mfaModuleInjection
import com.ralnotra.presentation.confirmandpay.confirmAndPayInjection
import com.ralnotra.presentation.consent.consentModuleInjection
import com.ralnotra.presentation.resetpassword.getResetPasswordModuleInjection
import com.ralnotra.presentation.account.accountModuleInjection
import com.ralnotra.presentation.accountdetails.accountDetailsModuleInjection
import com.ralnotra.presentation.profile.getProfileInjection
import com.ralnotra.presentation.additionalregistration.additionalRegistrationModuleInjection
import com.ralnotra.presentation.changepassword.changePasswordModuleInjection
import com.ralnotra.presentation.deals.dealsModuleInjection
import com.ralnotra.presentation.deals.scanloyaltycard.dealsScanLoyaltyCardModuleInjection
import com.ralnotra.repository.deals.getDealsRepositoryInjection
import com.ralnotra.lib.stringutils.getStringFormatterInjection
import com.ralnotra.presentation.registrationtutorial.getRegistrationTutorialModuleInjection
import com.ralnotra.presentation.dealsdetails.dealsDetailsModuleInjection
import com.ralnotra.presentation.dealsredemptiondetails.getDealsRedemptionDetailsModuleInjection
import com.ralnotra.presentation.advertisement.getAdvertisementPresentationModelsInjection
import com.ralnotra.presentation.dealsproblemwithscanning.getDealsProblemWithScanningInjection
import com.ralnotra.presentation.dealsrewardslist.dealsRewardsListModuleInjection
import com.ralnotra.presentation.dealstermsandconditions.dealsTermsAndConditionsInjection
import com.ralnotra.presentation.dealstutorial.getDealsTutorialInjection
import com.ralnotra.presentation.dealsmypoints.dealsMyPointsInjection
import com.ralnotra.dealsmypointshistory.dealsMyPointsHistoryInjection
import com.ralnotra.presentation.dealsredemption.dealsRedemptionModuleInjection
import com.ralnotra.presentation.navigation.koin.navigationInjection
import com.ralnotra.repository.menu.menuRepositoryInjection
import com.ralnotra.presentation.tabbar.getTabBarInjection
import com.ralnotra.presentation.more.moreInjection
import com.ralnotra.presentation.privacyanddata.privacyAndDataInjection
import com.ralnotra.presentation.helpandsupport.helpAndSupportInjection
import com.ralnotra.lib.analytics.analyticsLibraryInjection
import com.ralnotra.repository.restaurant.getRestaurantRepositoryInjection
import com.ralnotra.presentation.restaurantfinder.restaurantFinderModuleInjection
import com.ralnotra.presentation.restaurantfinderdetails.getRestaurantFinderDetailsModuleInjection
import com.ralnotra.presentation.restaurantfinderdetailsopeninghours.restaurantFinderDetailsOpeningHoursModuleInjection
import com.ralnotra.presentation.restaurantfindersearch.getRestaurantFinderSearchModuleInjection
import com.ralnotra.presentation.restaurantfinderfilter.restaurantFinderFilterModuleInjection
import com.ralnotra.lib.location.getLocationLibraryInjection
import com.ralnotra.lib.navigation.getNavigationLibInjection
import com.ralnotra.presentation.smartwebview.smartWebViewModuleInjection
import com.ralnotra.repository.smartwebview.smartWebViewRepositoryInjection
import com.ralnotra.presentation.scanner.scannerViewModelInjection
import com.ralnotra.presentation.packagingselection.packagingSelectionModuleInjection
import com.ralnotra.presentation.mop.getMopInjection
import com.ralnotra.presentation.mopinitialization.mopInitializationInjection
import com.ralnotra.presentation.update.getUpdateModuleInjection
import com.ralnotra.presentation.error.errorModuleInjection
import com.ralnotra.repository.activity.getActivityRepositoryInjection
import com.ralnotra.presentation.accounttransfer.accountTransferModuleInjection
import com.ralnotra.lib.logging.loggingLibraryInjection
import com.ralnotra.presentation.loyaltyfollowup.getLoyaltyFollowUpInjection
import com.ralnotra.presentation.loyaltyinfo.getLoyaltyInfoInjection
import com.ralnotra.presentation.preregistration.preRegistrationModuleInjection
import com.ralnotra.lib.localnotifications.getLocalNotificationsLibraryInjection
import com.ralnotra.presentation.dealsstackedlist.getDealsStackedListModuleInjection
import com.ralnotra.presentation.userReview.getUserReviewModuleInjection
import com.ralnotra.presentation.video.videoModuleInjection
import com.ralnotra.repository.geolocation.geolocationRepositoryInjection
import com.ralnotra.repository.meds.getMedsRepositoryInjection
import com.ralnotra.presentation.orderproductlistpage.orderProductListPageModuleInjection
import com.ralnotra.presentation.orderwall.getOrderWallModuleInjection
import com.ralnotra.repository.service.serviceRepositoryInjection
import app.gmal.mop.koin.mcmModuleInjection
import com.ralnotra.repository.order.orderRepositoryInjection
import com.ralnotra.presentation.partnerinformation.getPartnerInformationModuleInjection
import com.ralnotra.presentation.globalcampaign.globalCampaignModuleInjection
import com.ralnotra.presentation.countryoptionslist.getCountryOptionsListModuleInjection
import com.ralnotra.presentation.deliveryphoneqas.deliveryPhoneQasModuleInjection
import com.ralnotra.isolate.liveactivity.liveActivityInjection
import com.ralnotra.presentation.secondaryworkspaceprevention.getSecondaryWorkspacePreventionModuleInjection
import com.ralnotra.lib.fraudcheck.getFraudCheckLibraryInjection
import com.ralnotra.repository.fraudcheckrepository.fraudCheckRepositoryInjection
import com.ralnotra.presentation.reportanissue.reportAnIssueModuleInjection
import com.ralnotra.presentation.dealsmypointsglossary.getDealsMyPointsGlossaryModuleInjection
import com.ralnotra.presentation.deliverycustomtipping.deliveryCustomTippingModuleInjection
import com.ralnotra.repository.analytics.analyticsRepositoryInjection
import com.ralnotra.presentation.packagingsummary.packagingSummaryModuleInjection
import com.ralnotra.presentation.c3authhandler.c3AuthHandlerInjection
import com.ralnotra.repository.places.getPlacesRepositoryInjection
import com.ralnotra.provider.providerInjection
import com.ralnotra.presentation.checkout.getC3CheckoutModuleInjection
import com.ralnotra.presentation.c3dealsList.getC3DealsListModuleInjection
import com.ralnotra.presentation.c3deals.c3DealsModuleInjection
import com.ralnotra.presentation.c3dealspointshistory.getC3DealsPointsHistoryModuleInjection
import com.ralnotra.presentation.c3dealsfulfillmentselection.c3DealsFulfillmentSelectionModuleInjection
import com.ralnotra.presentation.c3mobilecode.c3MobileCodeModuleInjection
import com.ralnotra.presentation.c3dealDetails.getC3DealDetailsModuleInjection
import com.ralnotra.presentation.c3dealsRewardsList.c3DealsRewardsListModuleInjection
import com.ralnotra.repository.c3deals.getC3DealsRepositoryInjection
import com.ralnotra.repository.c3restaurantmenu.getC3RestaurantMenuRepositoryInjection
import com.ralnotra.presentation.c3orderlocation.c3OrderLocationModuleInjection
import com.ralnotra.presentation.c3login.c3LoginModuleInjection
import com.ralnotra.presentation.orderfulfillmentrestaurantselection.orderFulfillmentModuleInjection
import com.ralnotra.presentation.c3orderfulfillmentopeninghour.getC3OrderFulfillmentOpeningHourModuleInjection
import com.ralnotra.presentation.c3orderfulfillmentsearch.getC3OrderFulfillmentSearchModuleInjection
import com.ralnotra.presentation.c3registration.c3RegistrationModuleInjection
import com.ralnotra.presentation.c3mfa.c3MfaModuleInjection
import com.ralnotra.presentation.c3moremenu.c3MoreMenuModuleInjection
import com.ralnotra.presentation.c3order.models.c3OrderPresentationModelsInjection
import com.ralnotra.presentation.c3orderwall.c3OrderWallModuleInjection
import com.ralnotra.presentation.c3menuselector.getC3MenuSelectorModuleInjection
import com.ralnotra.presentation.c3orderwalltutorial.C3OrderWallTutorialModuleInjection
import com.ralnotra.presentation.c3orderstatustracker.c3OrderStatusTrackerModuleInjection
import com.ralnotra.presentation.c3recentorders.c3RecentOrdersModuleInjection
import com.ralnotra.presentation.c3home.c3HomeModuleInjection
import com.ralnotra.presentation.orderfulfillmentpodselection.orderFulfillmentPodSelectionModuleInjection
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.c3OrderFulfillmentPodLocationModuleInjection
import com.ralnotra.lib.c3consent.getC3ConsentLibInjection
import com.ralnotra.repository.c3consent.c3ConsentRepositoryInjection
import com.ralnotra.presentation.c3consent.c3ConsentModuleInjection
import com.ralnotra.repository.c3account.c3AccountRepositoryInjection
import com.ralnotra.presentation.c3productlistpage.c3ProductListPageModuleInjection
import com.ralnotra.repository.bag.getC3BagRepositoryInjection
import com.ralnotra.presentation.c3profile.c3ProfileModuleInjection
import com.ralnotra.presentation.c3personalinformation.c3PersonalInformationModuleInjection
import com.ralnotra.presentation.c3editname.c3EditNameModuleInjection
import com.ralnotra.presentation.c3addbirthday.c3AddBirthdayModuleInjection
import com.ralnotra.presentation.c3orderdetails.c3OrderDetailsInjection
import com.ralnotra.presentation.c3orderbag.c3OrderBagModuleInjection
import com.ralnotra.presentation.c3deleteaccount.c3DeleteAccountModuleInjection
import io.github.aakira.napier.Napier
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Returns 152 modules: index 0 is the module built from config, followed by 151 entries in the
 * fixed order written below. Nothing is filtered or deduplicated, so every entry is returned
 * whatever the config holds. Only the bindings and feature toggles inside the first module vary
 * with config. Entries written as function calls run those functions each time this is called,
 * while the others are read as values.
 */
fun getKoinModelsList(config: InitializationConfig): List<Module> {
    // A MutableList lets the block below append in place, and this same instance is the one
    // returned at the end.
    val modelsList = mutableListOf<Module>()

    // Built fresh on each call around the given config, so two calls with different configs give
    // two independent common modules. Koin runs the module body when the module is created, so the
    // definitions are registered here, but each single's lambda runs lazily on its first request
    // and its result is reused for the life of the Koin context.
    val commonModule = module {
        // Exposes the whole config, so a definition can read fields that have no binding of their
        // own below. The lambda returns the captured reference itself, so every resolver gets the
        // exact object passed to this function.
        single<InitializationConfig> { config }
        // Each configuration field under its own type, then the feature toggles the app sets.
        single<Environment> { config.environment }
        // Like the other singles down to the Akamai binding, this returns a field already held by
        // config. The instance is created on the platform side, and Koin only hands it out under
        // the declared type.
        single<PlatformConfiguration> { config.platformConfiguration }
        // RemoteConfigProvider comes from the same remoteconfig package as remoteConfigInjection
        // and featureTogglesInjection, both of which are added to the graph in this function.
        single<RemoteConfigProvider> { config.remoteConfigProvider }
        // Each analytics, crash-reporting, messaging and performance provider is bound under its
        // own interface type, so a consumer asks for one specific provider rather than a shared
        // analytics type.
        single<FirebaseAnalyticsProvider> { config.firebaseAnalyticsProvider }
        single<FacebookAnalyticsProvider> { config.facebookAnalyticsProvider }
        single<FirebaseCrashlyticsProvider> { config.firebaseCrashlyticsProvider }
        single<SentryCrashlyticsProvider> { config.sentryCrashlyticsProvider }
        single<KochavaAnalyticsProvider> { config.kochavaAnalyticsProvider }
        single<FirebaseMessagingProvider> { config.firebaseMessagingProvider }
        single<FirebasePerformanceProvider> { config.firebasePerformanceProvider }
        // PhoneNumberFormatterProvider is imported from the stringutils library, whose formatter
        // module is added separately further down through getStringFormatterInjection.
        single<PhoneNumberFormatterProvider> { config.phoneNumberFormatterProvider }
        // LocationHandlerProvider belongs to the location library package, whose module is added
        // later through getLocationLibraryInjection.
        single<LocationHandlerProvider> { config.locationHandlerProvider }
        // LocalNotificationsProvider shares its library package with
        // getLocalNotificationsLibraryInjection, which is added further down the list.
        single<LocalNotificationsProvider> { config.localNotificationsProvider }
        // The same config.loggingLevel is read again by initializeKmm when it builds the logger.
        // Shared code that resolves CommonLogLevel and the installed logger are therefore both fed
        // from that one field.
        single<CommonLogLevel> { config.loggingLevel }
        single<LibVersions> { config.libVersions }
        single<MustacheStringFormatterProvider> { config.mustacheStringFormatterProvider }
        single<DeferredDeepLinkProvider> { config.deferredDeepLinkProvider }
        // AldabexProvider is imported from the fraudcheck library, whose module is appended later
        // through getFraudCheckLibraryInjection.
        single<AldabexProvider> { config.aldabexProvider }
        single<MParticleAnalyticsProvider> { config.mParticleAnalyticsProvider }
        single<BrazeProvider> { config.brazeProvider }
        // PlacesProvider is imported from the provider.places package, while the places repository
        // module is appended later by getPlacesRepositoryInjection.
        single<PlacesProvider> { config.placesProvider }
        // OneTrustProvider comes from the c3consent library package, whose module is added near
        // the end of the list through getC3ConsentLibInjection.
        single<OneTrustProvider> { config.oneTrustProvider }
        // Unlike the bindings above, this one wraps its config field instead of returning it.
        // config.akamaiProvider is passed to AkamaiSensorDataProviderImpl, and requests for
        // AkamaiSensorDataProvider get the wrapper, not the raw provider. Because the single is
        // lazy, the wrapper is built only when that type is first requested.
        single<AkamaiSensorDataProvider> { AkamaiSensorDataProviderImpl(config.akamaiProvider) }
        // includes nests the module returned for config.featureToggles inside the common module,
        // so loading the common module also loads the toggle definitions. featureTogglesInjection
        // itself is called now, while the common module's body runs.
        includes(featureTogglesInjection(config.featureToggles))
    }
    // Added before any other entry, so the common module is always index 0 of the returned list.
    modelsList.add(commonModule)

    // apply appends to the same list in place, and its return value is discarded. Koin resolves a
    // definition's dependencies when that definition is requested, not when its module is listed,
    // so an entry may depend on one further down. Order still matters if two modules bind the same
    // type: depending on its override setting, Koin either replaces the earlier definition with
    // the later one or rejects the duplicate.
    modelsList.apply {
        // The initialization presentation module is the first appended entry. The initialization
        // repository module is a separate entry further down.
        add(initializationModuleInjection)
        add(marketPickerRepositoryInjection)
        // Calls such as this one are evaluated here, in list order, every time getKoinModelsList
        // runs, so any work inside them repeats on each call.
        add(getMarketPickerModuleInjection())
        add(marketPickerListModuleInjection)
        add(marketPickerUnsupportedModuleInjection)
        // Library modules such as networking and validation sit among the feature modules rather
        // than in a block of their own.
        add(networkLibInjection)
        add(validationLibInjection)
        add(getOnboardingModuleInjection())
        add(getOnboardingRepositoryInjection())
        add(remoteStringRepositoryInjection)
        add(sharedStorageInjection)
        // remoteConfigInjection is separate from the RemoteConfigProvider single in the common
        // module, which only exposes the platform instance from config.
        add(remoteConfigInjection)
        // The repository half of initialization, added apart from its presentation module at the
        // head of the list.
        add(initializationRepositoryInjection)
        add(orderPickupLocationInputInjection)
        add(paymentsInvoiceMethodInjection)
        add(getPaymentsRepositoryInjection())
        add(difRepositoryInjection)
        add(advertisementRepositoryInjection)
        add(getAuthenticationRepositoryInjection())
        add(getHomeModuleInjection())
        add(homeSplashModuleInjection)
        add(configRepositoryInjection)
        add(jwtLibInjections)
        add(getRegistrationModuleInjection())
        add(getAccountRepositoryInjection())
        add(loginModuleInjection)
        add(mfaModuleInjection)
        add(confirmAndPayInjection)
        add(consentModuleInjection)
        add(getResetPasswordModuleInjection())
        add(accountModuleInjection)
        add(accountDetailsModuleInjection)
        add(getProfileInjection())
        add(additionalRegistrationModuleInjection)
        add(changePasswordModuleInjection)
        add(dealsModuleInjection)
        add(dealsScanLoyaltyCardModuleInjection)
        add(getDealsRepositoryInjection())
        // getStringFormatterInjection is called rather than read, so its module is produced at
        // this position on each call.
        add(getStringFormatterInjection())
        add(getRegistrationTutorialModuleInjection())
        // Account presentation models are registered in their own module, separate from the
        // account screen module added earlier.
        add(accountModelsInjection)
        add(dealsDetailsModuleInjection)
        add(getDealsRedemptionDetailsModuleInjection())
        // Deals presentation models likewise get their own module, separate from the deals screen
        // modules above.
        add(dealsPresentationModelsInjection)
        add(getAdvertisementPresentationModelsInjection())
        add(permissionLibraryInjection)
        add(getDealsProblemWithScanningInjection())
        add(dealsRewardsListModuleInjection)
        add(dealsTermsAndConditionsInjection)
        add(getDealsTutorialInjection())
        add(dealsMyPointsInjection)
        add(dealsMyPointsHistoryInjection)
        add(dealsRedemptionModuleInjection)
        add(navigationInjection)
        add(menuRepositoryInjection)
        add(getTabBarInjection())
        add(moreInjection)
        add(privacyAndDataInjection)
        add(helpAndSupportInjection)
        // The analytics library module is registered independently of the analytics provider
        // singles in the common module.
        add(analyticsLibraryInjection)
        add(getRestaurantRepositoryInjection())
        add(restaurantFinderModuleInjection)
        add(getRestaurantFinderDetailsModuleInjection())
        add(restaurantFinderDetailsOpeningHoursModuleInjection)
        add(getRestaurantFinderSearchModuleInjection())
        add(restaurantFinderFilterModuleInjection)
        add(getRestaurantFinderPresentationModelsModuleInjection())
        // The location library module is added here, while its platform LocationHandlerProvider is
        // already bound in the common module.
        add(getLocationLibraryInjection())
        add(getNavigationLibInjection())
        add(smartWebViewModuleInjection)
        // The smart web view repository module directly follows its presentation module.
        add(smartWebViewRepositoryInjection)
        add(scannerViewModelInjection)
        add(packagingSelectionModuleInjection)
        add(getMopInjection())
        add(mopInitializationInjection)
        add(getUpdateModuleInjection())
        add(errorModuleInjection)
        add(getActivityRepositoryInjection())
        add(accountTransferModuleInjection)
        add(loggingLibraryInjection)
        add(getLoyaltyFollowUpInjection())
        add(getLoyaltyInfoInjection())
        add(preRegistrationModuleInjection)
        // The local notifications library module is appended here, and its platform provider comes
        // from config in the common module.
        add(getLocalNotificationsLibraryInjection())
        add(getDealsStackedListModuleInjection())
        add(getUserReviewModuleInjection())
        add(videoModuleInjection)
        add(geolocationRepositoryInjection)
        add(getMedsRepositoryInjection())
        add(orderProductListPageModuleInjection)
        add(getOrderWallModuleInjection())
        add(serviceRepositoryInjection)
        // mcmModuleInjection is imported from a package outside com.ralnotra, but it is appended
        // like any other entry.
        add(mcmModuleInjection)
        add(orderRepositoryInjection)
        add(getPartnerInformationModuleInjection())
        add(globalCampaignModuleInjection)
        add(getCountryOptionsListModuleInjection())
        add(deliveryPhoneQasModuleInjection)
        // liveActivityInjection comes from the isolate package and is added as a plain value.
        add(liveActivityInjection)
        add(getSecondaryWorkspacePreventionModuleInjection())
        // The fraud check library module, immediately followed by its repository module on the
        // next line.
        add(getFraudCheckLibraryInjection())
        add(fraudCheckRepositoryInjection)
        add(reportAnIssueModuleInjection)
        add(helpAndSupportPresentationModelsInjection)
        add(getDealsMyPointsGlossaryModuleInjection())
        add(deliveryCustomTippingModuleInjection)
        add(analyticsRepositoryInjection)
        add(packagingSummaryModuleInjection)
        // From here to the end, most entries carry the c3 prefix and are placed after all the
        // other feature modules.
        add(c3AuthHandlerInjection)
        // The places repository module is added here, apart from the PlacesProvider binding in the
        // common module.
        add(getPlacesRepositoryInjection())
        add(providerInjection)
        add(getC3CheckoutModuleInjection())
        add(getC3DealsListModuleInjection())
        add(c3DealsModuleInjection)
        add(getC3DealsPointsHistoryModuleInjection())
        add(c3DealsFulfillmentSelectionModuleInjection)
        add(c3MobileCodeModuleInjection)
        add(getC3DealDetailsModuleInjection())
        add(c3DealsRewardsListModuleInjection)
        add(getC3DealsRepositoryInjection())
        add(getC3RestaurantMenuRepositoryInjection())
        add(c3OrderLocationModuleInjection)
        add(c3LoginModuleInjection)
        add(orderFulfillmentModuleInjection)
        add(getC3OrderFulfillmentOpeningHourModuleInjection())
        add(getC3OrderFulfillmentSearchModuleInjection())
        add(c3RegistrationModuleInjection)
        add(c3MfaModuleInjection)
        add(c3MoreMenuModuleInjection)
        add(c3OrderPresentationModelsInjection)
        add(c3OrderWallModuleInjection)
        add(getC3MenuSelectorModuleInjection())
        // Added as a value like its neighbours, under the name exactly as imported.
        add(C3OrderWallTutorialModuleInjection)
        add(c3OrderStatusTrackerModuleInjection)
        add(c3RecentOrdersModuleInjection)
        add(c3HomeModuleInjection)
        add(orderFulfillmentPodSelectionModuleInjection)
        add(c3OrderFulfillmentPodLocationModuleInjection)
        // The consent library, repository and presentation modules are added as three consecutive
        // entries, with the library module built by a call.
        add(getC3ConsentLibInjection())
        add(c3ConsentRepositoryInjection)
        add(c3ConsentModuleInjection)
        add(c3AccountRepositoryInjection)
        add(c3ProductListPageModuleInjection)
        add(getC3BagRepositoryInjection())
        add(c3ProfileModuleInjection)
        add(c3PersonalInformationModuleInjection)
        add(c3EditNameModuleInjection)
        add(c3AddBirthdayModuleInjection)
        add(c3OrderDetailsInjection)
        add(c3OrderBagModuleInjection)
        // Last entry. A module that is imported but not appended in this block is not part of the
        // returned list.
        add(c3DeleteAccountModuleInjection)
    }
    // Returns the mutable list typed as List, with the common module first and the 151 appended
    // entries after it.
    return modelsList
}

/**
 * Builds the initialization config, starts Koin with all modules and installs the logger.
 */
internal fun initializeKmm(builder: InitializationConfigBuilder.() -> Unit) {
    // A fresh builder is made on each call, so settings from an earlier initialization never carry
    // over.
    val initializationConfigBuilder = InitializationConfigBuilder()
    // Runs the caller's block with the builder as receiver, so everything the block sets lands on
    // this instance. This function does no checking of its own between configuring and building.
    initializationConfigBuilder.builder()
    // build() runs after the block so the config reflects every setting the caller made. The
    // resulting object is the one captured by all definitions in the common module.
    val initializationConfig = initializationConfigBuilder.build()
    // Modules are assembled from the finished config and passed to initializeKoin before any
    // logger is installed here.
    initializeKoin(getKoinModelsList(initializationConfig))
    // Installed only after initializeKoin returns, so anything sent through Napier during Koin
    // startup does not reach this logger. It wraps a KmmAntiLog together with the same
    // loggingLevel that is bound as CommonLogLevel in the common module.
    Napier.base(CommonAntiLog(KmmAntiLog(), initializationConfig.loggingLevel))
}
