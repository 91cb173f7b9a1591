package com.ralnotra.presentation.initialization

import com.ralnotra.lib.logging.CommonAntiLog
import com.ralnotra.lib.logging.KmmAntiLog
import com.ralnotra.lib.permissions.getPermissionLibraryInjection
import com.ralnotra.presentation.account.getAccountModelsInjection
import com.ralnotra.presentation.deals.getDealsPresentationModelsInjection
import com.ralnotra.presentation.helpandsupport.getHelpAndSupportPresentationModelsInjection
import com.ralnotra.presentation.initialization.koin.getInitializationModuleInjection
import com.ralnotra.presentation.initialization.koin.initializeKoin
import com.ralnotra.presentation.initialization.models.InitializationConfig
import com.ralnotra.presentation.initialization.models.InitializationConfigBuilder
import com.ralnotra.presentation.restaurantfinder.getRestaurantFinderPresentationModelsModuleInjection
import com.ralnotra.repository.market.getMarketPickerRepositoryInjection
import com.ralnotra.presentation.marketpicker.getMarketPickerModuleInjection
import com.ralnotra.presentation.marketpickerlist.getMarketPickerListModuleInjection
import com.ralnotra.presentation.marketpickerunsupported.getMarketPickerUnsupportedModuleInjection
import com.ralnotra.lib.networking.koin.getNetworkLibInjection
import com.ralnotra.lib.validation.password.getValidationLibInjection
import com.ralnotra.presentation.onboarding.getOnboardingModuleInjection
import com.ralnotra.repository.onboarding.getOnboardingRepositoryInjection
import com.ralnotra.repository.remotestring.koin.getRemoteStringRepositoryInjection
import com.ralnotra.lib.sharedstorage.koin.getSharedStorageInjection
import com.ralnotra.lib.remoteconfig.getRemoteConfigInjection
import com.ralnotra.repository.initialization.getInitializationRepositoryInjection
import com.ralnotra.presentation.orderpickuplocationinput.getOrderPickupLocationInputInjection
import com.ralnotra.presentation.paymentsinvoicemethod.getPaymentsInvoiceMethodInjection
import com.ralnotra.repository.payments.getPaymentsRepositoryInjection
import com.ralnotra.repository.dif.koin.getDifRepositoryInjection
import com.ralnotra.repository.advertisement.getAdvertisementRepositoryInjection
import com.ralnotra.repository.authentication.getAuthenticationRepositoryInjection
import com.ralnotra.presentation.home.getHomeModuleInjection
import com.ralnotra.presentation.homesplash.getHomeSplashModuleInjection
import com.ralnotra.repository.config.getConfigRepositoryInjection
import com.ralnotra.lib.jwt.getJwtLibInjections
import com.ralnotra.presentation.registration.getRegistrationModuleInjection
import com.ralnotra.repository.account.getAccountRepositoryInjection
import com.ralnotra.presentation.login.getLoginModuleInjection
import com.ralnotra.presentation.mfa.getMfaModuleInjection
import com.ralnotra.presentation.confirmandpay.getConfirmAndPayInjection
import com.ralnotra.presentation.consent.getConsentModuleInjection
import com.ralnotra.presentation.resetpassword.getResetPasswordModuleInjection
import com.ralnotra.presentation.account.getAccountModuleInjection
import com.ralnotra.presentation.accountdetails.getAccountDetailsModuleInjection
import com.ralnotra.presentation.profile.getProfileInjection
import com.ralnotra.presentation.additionalregistration.getAdditionalRegistrationModuleInjection
import com.ralnotra.presentation.changepassword.getChangePasswordModuleInjection
import com.ralnotra.presentation.deals.getDealsModuleInjection
import com.ralnotra.presentation.deals.scanloyaltycard.getDealsScanLoyaltyCardModuleInjection
import com.ralnotra.repository.deals.getDealsRepositoryInjection
import com.ralnotra.lib.stringutils.getStringFormatterInjection
import com.ralnotra.presentation.registrationtutorial.getRegistrationTutorialModuleInjection
import com.ralnotra.presentation.dealsdetails.getDealsDetailsModuleInjection
import com.ralnotra.presentation.dealsredemptiondetails.getDealsRedemptionDetailsModuleInjection
import com.ralnotra.presentation.advertisement.getAdvertisementPresentationModelsInjection
import com.ralnotra.presentation.dealsproblemwithscanning.getDealsProblemWithScanningInjection
import com.ralnotra.presentation.dealsrewardslist.getDealsRewardsListModuleInjection
import com.ralnotra.presentation.dealstermsandconditions.getDealsTermsAndConditionsInjection
import com.ralnotra.presentation.dealstutorial.getDealsTutorialInjection
import com.ralnotra.presentation.dealsmypoints.getDealsMyPointsInjection
import com.ralnotra.dealsmypointshistory.getDealsMyPointsHistoryInjection
import com.ralnotra.presentation.dealsredemption.getDealsRedemptionModuleInjection
import com.ralnotra.presentation.navigation.koin.getNavigationInjection
import com.ralnotra.repository.menu.getMenuRepositoryInjection
import com.ralnotra.presentation.tabbar.getTabBarInjection
import com.ralnotra.presentation.more.getMoreInjection
import com.ralnotra.presentation.privacyanddata.getPrivacyAndDataInjection
import com.ralnotra.presentation.helpandsupport.getHelpAndSupportInjection
import com.ralnotra.lib.analytics.getAnalyticsLibraryInjection
import com.ralnotra.repository.restaurant.getRestaurantRepositoryInjection
import com.ralnotra.presentation.restaurantfinder.getRestaurantFinderModuleInjection
import com.ralnotra.presentation.restaurantfinderdetails.getRestaurantFinderDetailsModuleInjection
import com.ralnotra.presentation.restaurantfinderdetailsopeninghours.getRestaurantFinderDetailsOpeningHoursModuleInjection
import com.ralnotra.presentation.restaurantfindersearch.getRestaurantFinderSearchModuleInjection
import com.ralnotra.presentation.restaurantfinderfilter.getRestaurantFinderFilterModuleInjection
import com.ralnotra.lib.location.getLocationLibraryInjection
import com.ralnotra.lib.navigation.getNavigationLibInjection
import com.ralnotra.presentation.smartwebview.getSmartWebViewModuleInjection
import com.ralnotra.repository.smartwebview.getSmartWebViewRepositoryInjection
import com.ralnotra.presentation.scanner.getScannerViewModelInjection
import com.ralnotra.presentation.packagingselection.getPackagingSelectionModuleInjection
import com.ralnotra.presentation.mop.getMopInjection
import com.ralnotra.presentation.mopinitialization.getMopInitializationInjection
import com.ralnotra.presentation.update.getUpdateModuleInjection
import com.ralnotra.presentation.error.getErrorModuleInjection
import com.ralnotra.repository.activity.getActivityRepositoryInjection
import com.ralnotra.presentation.accounttransfer.getAccountTransferModuleInjection
import com.ralnotra.lib.logging.getLoggingLibraryInjection
import com.ralnotra.presentation.loyaltyfollowup.getLoyaltyFollowUpInjection
import com.ralnotra.presentation.loyaltyinfo.getLoyaltyInfoInjection
import com.ralnotra.presentation.preregistration.getPreRegistrationModuleInjection
import com.ralnotra.lib.localnotifications.getLocalNotificationsLibraryInjection
import com.ralnotra.presentation.dealsstackedlist.getDealsStackedListModuleInjection
import com.ralnotra.presentation.userReview.getUserReviewModuleInjection
import com.ralnotra.presentation.video.getVideoModuleInjection
import com.ralnotra.repository.geolocation.getGeolocationRepositoryInjection
import com.ralnotra.repository.meds.getMedsRepositoryInjection
import com.ralnotra.presentation.orderproductlistpage.getOrderProductListPageModuleInjection
import com.ralnotra.presentation.orderwall.getOrderWallModuleInjection
import com.ralnotra.repository.service.getServiceRepositoryInjection
import app.gmal.mop.koin.getMcmModuleInjection
import com.ralnotra.repository.order.getOrderRepositoryInjection
import com.ralnotra.presentation.partnerinformation.getPartnerInformationModuleInjection
import com.ralnotra.presentation.globalcampaign.getGlobalCampaignModuleInjection
import com.ralnotra.presentation.countryoptionslist.getCountryOptionsListModuleInjection
import com.ralnotra.presentation.deliveryphoneqas.getDeliveryPhoneQasModuleInjection
import com.ralnotra.isolate.liveactivity.getLiveActivityInjection
import com.ralnotra.presentation.secondaryworkspaceprevention.getSecondaryWorkspacePreventionModuleInjection
import com.ralnotra.lib.fraudcheck.getFraudCheckLibraryInjection
import com.ralnotra.repository.fraudcheckrepository.getFraudCheckRepositoryInjection
import com.ralnotra.presentation.reportanissue.getReportAnIssueModuleInjection
import com.ralnotra.presentation.dealsmypointsglossary.getDealsMyPointsGlossaryModuleInjection
import com.ralnotra.presentation.deliverycustomtipping.getDeliveryCustomTippingModuleInjection
import com.ralnotra.repository.analytics.getAnalyticsRepositoryInjection
import com.ralnotra.presentation.packagingsummary.getPackagingSummaryModuleInjection
import com.ralnotra.presentation.c3authhandler.getC3AuthHandlerInjection
import com.ralnotra.repository.places.getPlacesRepositoryInjection
import com.ralnotra.provider.getProviderInjection
import com.ralnotra.presentation.checkout.getC3CheckoutModuleInjection
import com.ralnotra.presentation.c3dealsList.getC3DealsListModuleInjection
import com.ralnotra.presentation.c3deals.getC3DealsModuleInjection
import com.ralnotra.presentation.c3dealspointshistory.getC3DealsPointsHistoryModuleInjection
import com.ralnotra.presentation.c3dealsfulfillmentselection.getC3DealsFulfillmentSelectionModuleInjection
import com.ralnotra.presentation.c3mobilecode.getC3MobileCodeModuleInjection
import com.ralnotra.presentation.c3dealDetails.getC3DealDetailsModuleInjection
import com.ralnotra.presentation.c3dealsRewardsList.getC3DealsRewardsListModuleInjection
import com.ralnotra.repository.c3deals.getC3DealsRepositoryInjection
import com.ralnotra.repository.c3restaurantmenu.getC3RestaurantMenuRepositoryInjection
import com.ralnotra.presentation.c3orderlocation.getC3OrderLocationModuleInjection
import com.ralnotra.presentation.c3login.getC3LoginModuleInjection
import com.ralnotra.presentation.orderfulfillmentrestaurantselection.getOrderFulfillmentModuleInjection
import com.ralnotra.presentation.c3orderfulfillmentopeninghour.getC3OrderFulfillmentOpeningHourModuleInjection
import com.ralnotra.presentation.c3orderfulfillmentsearch.getC3OrderFulfillmentSearchModuleInjection
import com.ralnotra.presentation.c3registration.getC3RegistrationModuleInjection
import com.ralnotra.presentation.c3mfa.getC3MfaModuleInjection
import com.ralnotra.presentation.c3moremenu.getC3MoreMenuModuleInjection
import com.ralnotra.presentation.c3order.models.getC3OrderPresentationModelsInjection
import com.ralnotra.presentation.c3orderwall.getC3OrderWallModuleInjection
import com.ralnotra.presentation.c3menuselector.getC3MenuSelectorModuleInjection
import com.ralnotra.presentation.c3orderwalltutorial.getC3OrderWallTutorialModuleInjection
import com.ralnotra.presentation.c3orderstatustracker.getC3OrderStatusTrackerModuleInjection
import com.ralnotra.presentation.c3recentorders.getC3RecentOrdersModuleInjection
import com.ralnotra.presentation.c3home.getC3HomeModuleInjection
import com.ralnotra.presentation.orderfulfillmentpodselection.getOrderFulfillmentPodSelectionModuleInjection
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.getC3OrderFulfillmentPodLocationModuleInjection
import com.ralnotra.lib.c3consent.getC3ConsentLibInjection
import com.ralnotra.repository.c3consent.getC3ConsentRepositoryInjection
import com.ralnotra.presentation.c3consent.getC3ConsentModuleInjection
import com.ralnotra.repository.c3account.getC3AccountRepositoryInjection
import com.ralnotra.presentation.c3productlistpage.getC3ProductListPageModuleInjection
import com.ralnotra.repository.bag.getC3BagRepositoryInjection
import com.ralnotra.presentation.c3profile.getC3ProfileModuleInjection
import com.ralnotra.presentation.c3personalinformation.getC3PersonalInformationModuleInjection
import com.ralnotra.presentation.c3editname.getC3EditNameModuleInjection
import com.ralnotra.presentation.c3addbirthday.getC3AddBirthdayModuleInjection
import com.ralnotra.presentation.c3orderdetails.getC3OrderDetailsInjection
import com.ralnotra.presentation.c3orderbag.getC3OrderBagModuleInjection
import com.ralnotra.presentation.c3deleteaccount.getC3DeleteAccountModuleInjection
import io.github.aakira.napier.Napier
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Returns every Koin module the shared code needs, with the given config exposed as an injectable
 * singleton. Each call builds a new list, which the caller owns.
 */
fun getKoinModelsList(config: InitializationConfig): List<Module> {
    val modelsList = mutableListOf<Module>()

    // A fresh module is built on each call. It binds the caller's config as a singleton, so any
    // definition can inject InitializationConfig and receive the object built in initializeKmm.
    val commonModule = module {
        single<InitializationConfig> { config }
    }
    // The config module goes first so that it sits ahead of every feature module in the returned
    // list.
    modelsList.add(commonModule)

    // Every feature, repository and library module is listed here. A type whose module is missing
    // fails only when Koin is asked for it, not at startup. Koin resolves definitions lazily, so
    // the order of entries does not have to follow dependencies between modules.
    modelsList.apply {
        add(getInitializationModuleInjection())
        add(getMarketPickerRepositoryInjection())
        add(getMarketPickerModuleInjection())
        add(getMarketPickerListModuleInjection())
        add(getMarketPickerUnsupportedModuleInjection())
        add(getNetworkLibInjection())
        add(getValidationLibInjection())
        add(getOnboardingModuleInjection())
        add(getOnboardingRepositoryInjection())
        add(getRemoteStringRepositoryInjection())
        add(getSharedStorageInjection())
        add(getRemoteConfigInjection())
        add(getInitializationRepositoryInjection())
        add(getOrderPickupLocationInputInjection())
        add(getPaymentsInvoiceMethodInjection())
        add(getPaymentsRepositoryInjection())
        add(getDifRepositoryInjection())
        add(getAdvertisementRepositoryInjection())
        add(getAuthenticationRepositoryInjection())
        add(getHomeModuleInjection())
        add(getHomeSplashModuleInjection())
        add(getConfigRepositoryInjection())
        add(getJwtLibInjections())
        add(getRegistrationModuleInjection())
        add(getAccountRepositoryInjection())
        add(getLoginModuleInjection())
        add(getMfaModuleInjection())
        add(getConfirmAndPayInjection())
        add(getConsentModuleInjection())
        add(getResetPasswordModuleInjection())
        add(getAccountModuleInjection())
        add(getAccountDetailsModuleInjection())
        add(getProfileInjection())
        add(getAdditionalRegistrationModuleInjection())
        add(getChangePasswordModuleInjection())
        add(getDealsModuleInjection())
        add(getDealsScanLoyaltyCardModuleInjection())
        add(getDealsRepositoryInjection())
        add(getStringFormatterInjection())
        add(getRegistrationTutorialModuleInjection())
        add(getAccountModelsInjection())
        add(getDealsDetailsModuleInjection())
        add(getDealsRedemptionDetailsModuleInjection())
        add(getDealsPresentationModelsInjection())
        add(getAdvertisementPresentationModelsInjection())
        add(getPermissionLibraryInjection())
        add(getDealsProblemWithScanningInjection())
        add(getDealsRewardsListModuleInjection())
        add(getDealsTermsAndConditionsInjection())
        add(getDealsTutorialInjection())
        add(getDealsMyPointsInjection())
        add(getDealsMyPointsHistoryInjection())
        add(getDealsRedemptionModuleInjection())
        add(getNavigationInjection())
        add(getMenuRepositoryInjection())
        add(getTabBarInjection())
        add(getMoreInjection())
        add(getPrivacyAndDataInjection())
        add(getHelpAndSupportInjection())
        add(getAnalyticsLibraryInjection())
        add(getRestaurantRepositoryInjection())
        add(getRestaurantFinderModuleInjection())
        add(getRestaurantFinderDetailsModuleInjection())
        add(getRestaurantFinderDetailsOpeningHoursModuleInjection())
        add(getRestaurantFinderSearchModuleInjection())
        add(getRestaurantFinderFilterModuleInjection())
        add(getRestaurantFinderPresentationModelsModuleInjection())
        add(getLocationLibraryInjection())
        add(getNavigationLibInjection())
        add(getSmartWebViewModuleInjection())
        add(getSmartWebViewRepositoryInjection())
        add(getScannerViewModelInjection())
        add(getPackagingSelectionModuleInjection())
        add(getMopInjection())
        add(getMopInitializationInjection())
        add(getUpdateModuleInjection())
        add(getErrorModuleInjection())
        add(getActivityRepositoryInjection())
        add(getAccountTransferModuleInjection())
        add(getLoggingLibraryInjection())
        add(getLoyaltyFollowUpInjection())
        add(getLoyaltyInfoInjection())
        add(getPreRegistrationModuleInjection())
        add(getLocalNotificationsLibraryInjection())
        add(getDealsStackedListModuleInjection())
        add(getUserReviewModuleInjection())
        add(getVideoModuleInjection())
        add(getGeolocationRepositoryInjection())
        add(getMedsRepositoryInjection())
        add(getOrderProductListPageModuleInjection())
        add(getOrderWallModuleInjection())
        add(getServiceRepositoryInjection())
        add(getMcmModuleInjection())
        add(getOrderRepositoryInjection())
        add(getPartnerInformationModuleInjection())
        add(getGlobalCampaignModuleInjection())
        add(getCountryOptionsListModuleInjection())
        add(getDeliveryPhoneQasModuleInjection())
        add(getLiveActivityInjection())
        add(getSecondaryWorkspacePreventionModuleInjection())
        add(getFraudCheckLibraryInjection())
        add(getFraudCheckRepositoryInjection())
        add(getReportAnIssueModuleInjection())
        add(getHelpAndSupportPresentationModelsInjection())
        add(getDealsMyPointsGlossaryModuleInjection())
        add(getDeliveryCustomTippingModuleInjection())
        add(getAnalyticsRepositoryInjection())
        add(getPackagingSummaryModuleInjection())
        add(getC3AuthHandlerInjection())
        add(getPlacesRepositoryInjection())
        add(getProviderInjection())
        add(getC3CheckoutModuleInjection())
        add(getC3DealsListModuleInjection())
        add(getC3DealsModuleInjection())
        add(getC3DealsPointsHistoryModuleInjection())
        add(getC3DealsFulfillmentSelectionModuleInjection())
        add(getC3MobileCodeModuleInjection())
        add(getC3DealDetailsModuleInjection())
        add(getC3DealsRewardsListModuleInjection())
        add(getC3DealsRepositoryInjection())
        add(getC3RestaurantMenuRepositoryInjection())
        add(getC3OrderLocationModuleInjection())
        add(getC3LoginModuleInjection())
        add(getOrderFulfillmentModuleInjection())
        add(getC3OrderFulfillmentOpeningHourModuleInjection())
        add(getC3OrderFulfillmentSearchModuleInjection())
        add(getC3RegistrationModuleInjection())
        add(getC3MfaModuleInjection())
        add(getC3MoreMenuModuleInjection())
        add(getC3OrderPresentationModelsInjection())
        add(getC3OrderWallModuleInjection())
        add(getC3MenuSelectorModuleInjection())
        add(getC3OrderWallTutorialModuleInjection())
        add(getC3OrderStatusTrackerModuleInjection())
        add(getC3RecentOrdersModuleInjection())
        add(getC3HomeModuleInjection())
        add(getOrderFulfillmentPodSelectionModuleInjection())
        add(getC3OrderFulfillmentPodLocationModuleInjection())
        add(getC3ConsentLibInjection())
        add(getC3ConsentRepositoryInjection())
        add(getC3ConsentModuleInjection())
        add(getC3AccountRepositoryInjection())
        add(getC3ProductListPageModuleInjection())
        add(getC3BagRepositoryInjection())
        add(getC3ProfileModuleInjection())
        add(getC3PersonalInformationModuleInjection())
        add(getC3EditNameModuleInjection())
        add(getC3AddBirthdayModuleInjection())
        add(getC3OrderDetailsInjection())
        add(getC3OrderBagModuleInjection())
        add(getC3DeleteAccountModuleInjection())
    }
    // The list is still a MutableList underneath, but it is returned as a read-only List.
    return modelsList
}

/**
 * Builds the initialization config, starts Koin with all modules and installs the logger.
 */
fun initializeKmm(builder: InitializationConfigBuilder.() -> Unit) {
    val initializationConfigBuilder = InitializationConfigBuilder()
    // The lambda runs with the fresh builder as its receiver. An empty lambda leaves every field
    // at the builder's defaults, and build() decides what those defaults mean.
    initializationConfigBuilder.builder()
    val initializationConfig = initializationConfigBuilder.build()
    // Koin is started only after the config is fully built, because commonModule hands out this
    // exact instance. Building it later would leave definitions with an incomplete config.
    initializeKoin(getKoinModelsList(initializationConfig))
    // Anything logged through Napier before this line does not go through CommonAntiLog. The level
    // comes from the same config object that Koin holds, so the logger and injected code see one
    // value. Napier.base adds an antilog rather than replacing one, so a second call to
    // initializeKmm would log each message twice.
    Napier.base(CommonAntiLog(KmmAntiLog(), initializationConfig.loggingLevel))
}
