/*
 * Builds Koin definitions by number: each dispatcher is created with a fixed caseIndex, and Koin
 * calls it with the scope the object is requested in. The when block picks one concrete class for
 * that index and resolves its constructor arguments from the scope with get, either by type or by
 * a named qualifier. Most view-model branches also resolve a RevolverErrorHandler, passing a
 * parameters lambda built from defaultErrorHandler() or availableErrorHandler(). The result is
 * typed Any, so whoever registers the dispatcher must register it under the type that matches its
 * index.
 */
package com

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.dealsmypointshistory.DealsMyPointsHistoryViewModel
import com.ralnotra.isolate.liveactivity.datasources.LiveActivityRemoteConfigDataSourceImpl
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.FirebaseAnalyticsImpl
import com.ralnotra.lib.analytics.providers.FirebaseAnalyticsProvider
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.lib.validation.password.InternalPasswordValidator
import com.ralnotra.presentation.account.utils.RegistrationFieldHelper
import com.ralnotra.presentation.error.utils.ErrorCodeMapper
import com.ralnotra.presentation.mop.providers.MopNavigationProvider
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataViewModel
import com.ralnotra.presentation.privacyanddata.utils.PrivacyAndDataConsentsBuilder
import com.ralnotra.presentation.profile.ProfileViewModel
import com.ralnotra.presentation.registration.RegistrationViewModel
import com.ralnotra.presentation.registration.utils.PasswordValidatorImpl
import com.ralnotra.presentation.registrationtutorial.RegistrationTutorialViewModel
import com.ralnotra.presentation.reportanissue.utils.ReportIssueUUIDGeneratorImpl
import com.ralnotra.presentation.resetpassword.ResetPasswordViewModel
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantDirectionsBuilder
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantFinderBoundsHelperImpl
import com.ralnotra.presentation.restaurantfinderdetails.RestaurantFinderDetailsViewModel
import com.ralnotra.presentation.restaurantfinderdetailsopeninghours.RestaurantFinderDetailsOpeningHoursViewModel
import com.ralnotra.presentation.restaurantfinderfilter.RestaurantFinderFilterViewModel
import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchViewModel
import com.ralnotra.presentation.scanner.utils.LuhnCodeValidatorImpl
import com.ralnotra.presentation.secondaryworkspaceprevention.SecondaryWorkspacePreventionViewModel
import com.ralnotra.presentation.smartwebview.SmartWebViewRemoteConfigDataSourceImpl
import com.ralnotra.presentation.tabbar.TabBarViewModel
import com.ralnotra.presentation.update.UpdateViewModel
import com.ralnotra.presentation.userReview.UserReviewViewModel
import com.ralnotra.presentation.video.VideoViewModel
import com.ralnotra.provider.places.PlacesLibraryImpl
import com.ralnotra.provider.places.PlacesProvider
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.MutableConsentStateHolderImpl
import com.ralnotra.repository.account.datasources.AccountPlexureDataSourceImpl
import com.ralnotra.repository.account.utils.FieldEditedEntryValidator
import com.ralnotra.repository.account.utils.FormSubmitEntryValidator
import com.ralnotra.repository.activity.datasources.ActivityNetworkDataSourceImpl
import com.ralnotra.repository.advertisement.AdvertisementRepository
import com.ralnotra.repository.advertisement.datasources.AdvertisementDataSourceImpl
import com.ralnotra.repository.analytics.datasources.LoggingToCrashlyticsProviderImpl
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.utils.PlexureTokenProviderImpl
import com.ralnotra.repository.bag.datasource.BagRepositoryRemoteConfigImpl
import com.ralnotra.repository.c3account.datasources.C3AccountDataSourceImpl
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.initialization.InitializationRepository
import com.ralnotra.repository.menu.MenuRepository
import com.ralnotra.repository.menu.utils.MenuIconBuilder
import com.ralnotra.repository.restaurant.RestaurantRepository
import com.ralnotra.repository.restaurant.utils.RestaurantContentBuilder
import com.ralnotra.repository.service.ServiceRepository
import com.telnevel.revolver.RevolverErrorHandler
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition bodies; [caseIndex] selects which definition is built from the scope.
 */
class KoinFactoryDispatcher(@JvmField val caseIndex: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Kotlin evaluates arguments left to right, so each branch resolves its dependencies in the
     * order they are written. A failed lookup throws before the constructor runs. For example,
     * caseIndex 12 always returns a new LuhnCodeValidatorImpl, whatever the scope holds.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Indices 0 to 28 each have their own branch. Every other value, including negatives and
        // anything above 28, falls to the else branch.
        return when (caseIndex) {
            0 -> with(scope) {
                // Each get<T>() resolves T from the given scope and throws if no definition for it
                // is reachable. Here AccountRepository is looked up first and the error handler
                // last.
                PrivacyAndDataViewModel(get<AccountRepository>(),
                    get<ConsentStateHolder>(),
                    get<FirebaseAnalytics>(),
                    get<Navigation>(),
                    get<RemoteStringRepository>(),
                    get<PrivacyAndDataConsentsBuilder>(),
                    get<NavigationLinkMapper>(),
                    get(RevolverErrorHandler::class) {
                        // The trailing lambda is the Koin parameters definition for the handler
                        // lookup. The RevolverErrorHandler definition therefore receives whatever
                        // defaultErrorHandler() produces.
                        defaultErrorHandler()
                    })
            }
            1 -> with(scope) {
                // Crashlytics is passed as a lambda rather than an instance. Its lookup therefore
                // happens each time the view model calls that lambda, not while the view model is
                // being built.
                ProfileViewModel(get<AccountRepository>(),
                    get<DealsRepository>(),
                    get<AccountStateHolder>(),
                    get<FirebaseAnalytics>(),
                    get<Navigation>(),
                    get<RegistrationFieldHelper>(),
                    get<RemoteStringRepository>(),
                    get<FormSubmitEntryValidator>(),
                    { get<Crashlytics>() },
                    get(RevolverErrorHandler::class) {
                        defaultErrorHandler()
                    })
            }
            2 -> with(scope) {
                // This branch passes availableErrorHandler() instead of defaultErrorHandler() as
                // the handler's parameters. Only branches 2, 17, 18 and 19 do this.
                DealsMyPointsHistoryViewModel(get<DealsRepository>(),
                    get<Navigation>(),
                    get<RemoteStringRepository>(),
                    get(RevolverErrorHandler::class) { availableErrorHandler() })
            }
            3 -> with(scope) {
                // PasswordValidatorImpl is constructed here, not resolved, so every build gets its
                // own instance wrapping the resolved InternalPasswordValidator and
                // RemoteStringRepository. RemoteStringRepository is looked up a second time
                // further down.
                RegistrationViewModel(get<AccountRepository>(),
                    get<AuthenticationRepository>(),
                    get<FieldEditedEntryValidator>(),
                    get<AuthenticationHandler>(),
                    get<Navigation>(),
                    PasswordValidatorImpl(
                        get<InternalPasswordValidator>(),
                        get<RemoteStringRepository>()
                    ),
                    get<RegistrationFieldHelper>(),
                    get<RemoteStringRepository>(),
                    get<FirebaseAnalytics>(),
                    get<FormSubmitEntryValidator>(),
                    get<Crashlytics>(),
                    get<ErrorCodeMapper>(),
                    get(RevolverErrorHandler::class) {
                        // Resolved last, after Crashlytics and ErrorCodeMapper.
                        defaultErrorHandler()
                    })
            }
            4 -> with(scope) {
                RegistrationTutorialViewModel(get<AccountRepository>(),
                    get<Navigation>(),
                    get<NavigationLinkMapper>(),
                    get<RemoteStringRepository>(),
                    get<FirebaseAnalytics>(),
                    get(RevolverErrorHandler::class) {
                        defaultErrorHandler()
                    })
            }
            5 -> with(scope) {
                // Has no dependencies, so the scope is not consulted; each call builds a new
                // generator.
                ReportIssueUUIDGeneratorImpl()
            }
            6 -> with(scope) {
                // Needs the same FormSubmitEntryValidator as the profile and registration
                // branches.
                ResetPasswordViewModel(get<AccountRepository>(),
                    get<Navigation>(),
                    get<RemoteStringRepository>(),
                    get<FirebaseAnalytics>(),
                    get<FormSubmitEntryValidator>(),
                    get(RevolverErrorHandler::class) {
                        defaultErrorHandler()
                    })
            }
            7 -> with(scope) {
                // Has no dependencies; a new helper is returned on every call for index 7.
                RestaurantFinderBoundsHelperImpl()
            }
            8 -> with(scope) {
                // Unlike branch 11, this passes RestaurantDirectionsBuilder as its second-to-last
                // argument, where branch 11 passes NavigationViewStackHelper.
                RestaurantFinderDetailsViewModel(get<RestaurantContentBuilder>(),
                    get<FirebaseAnalytics>(),
                    get<MopNavigationProvider>(),
                    get<Navigation>(),
                    get<RemoteStringRepository>(),
                    get<RestaurantRepository>(),
                    get<RestaurantDirectionsBuilder>(),
                    get(RevolverErrorHandler::class) { defaultErrorHandler() })
            }
            9 -> with(scope) {
                // Navigation comes first here, unlike the other restaurant finder view models.
                RestaurantFinderDetailsOpeningHoursViewModel(get<Navigation>(),
                    get<RestaurantRepository>(),
                    get<RemoteStringRepository>(),
                    get<RestaurantContentBuilder>(),
                    get(RevolverErrorHandler::class) { defaultErrorHandler() })
            }
            10 -> with(scope) {
                // Needs neither RemoteStringRepository nor RestaurantContentBuilder.
                RestaurantFinderFilterViewModel(get<Navigation>(),
                    get<FirebaseAnalytics>(),
                    get<RestaurantRepository>(),
                    get(RevolverErrorHandler::class) { defaultErrorHandler() })
            }
            11 -> with(scope) {
                // Shares its first six arguments, in the same order, with the details view model
                // in branch 8.
                RestaurantFinderSearchViewModel(get<RestaurantContentBuilder>(),
                    get<FirebaseAnalytics>(),
                    get<MopNavigationProvider>(),
                    get<Navigation>(),
                    get<RemoteStringRepository>(),
                    get<RestaurantRepository>(),
                    get<NavigationViewStackHelper>(),
                    get(RevolverErrorHandler::class) { defaultErrorHandler() })
            }
            12 -> with(scope) {
                // Has no dependencies; each call for index 12 builds a new validator.
                LuhnCodeValidatorImpl()
            }
            13 -> with(scope) {
                // Only RemoteConfig is needed; the same single-argument pattern appears in
                // branches 15 and 28.
                LiveActivityRemoteConfigDataSourceImpl(get<RemoteConfig>())
            }
            14 -> with(scope) {
                // Navigation and InitializationRepository are resolved before analytics and the
                // handler.
                SecondaryWorkspacePreventionViewModel(get<Navigation>(), get<InitializationRepository>(),
                    get<FirebaseAnalytics>(),
                    get(RevolverErrorHandler::class) {
                        defaultErrorHandler()
                    })
            }
            15 -> with(scope) {
                // Wraps the resolved RemoteConfig, like branch 13.
                SmartWebViewRemoteConfigDataSourceImpl(get<RemoteConfig>())
            }
            16 -> with(scope) {
                // This is the only view-model branch that resolves no RevolverErrorHandler. Its
                // six dependencies are all looked up by type without qualifiers.
                TabBarViewModel(
                    get<MenuIconBuilder>(),
                    get<MenuRepository>(),
                    get<Navigation>(),
                    get<NavigationViewStackHelper>(),
                    get<RemoteStringRepository>(),
                    get<FirebaseAnalytics>()
                )
            }
            17 -> with(scope) {
                // The handler is resolved last with availableErrorHandler() parameters, after the
                // menu and service repositories.
                UpdateViewModel(
                    get<FirebaseAnalytics>(),
                    get<ServiceRepository>(),
                    get<MenuRepository>(),
                    get<Navigation>(),
                    get(RevolverErrorHandler::class) { availableErrorHandler() }
                )
            }
            18 -> with(scope) {
                // The error handler is resolved before the other dependencies but passed last.
                val handler: RevolverErrorHandler = get(RevolverErrorHandler::class) { availableErrorHandler() }
                // Because the handler has already been resolved, a failure in its lookup stops the
                // branch before any of the repositories are fetched.
                UserReviewViewModel(
                    get<ServiceRepository>(),
                    get<RemoteStringRepository>(),
                    get<AdvertisementRepository>(),
                    get<FirebaseAnalytics>(),
                    get<NavigationLinkMapper>(),
                    get<Navigation>(),
                    handler)
            }
            19 -> with(scope) {
                // Only three dependencies are needed. The handler uses availableErrorHandler()
                // parameters, as in branches 2, 17 and 18.
                VideoViewModel(
                    get<Navigation>(),
                    get<AdvertisementRepository>(),
                    get(RevolverErrorHandler::class) { availableErrorHandler() })
            }
            20 -> with(scope) {
                // Wraps whatever PlacesProvider the scope supplies.
                PlacesLibraryImpl(get<PlacesProvider>())
            }
            21 -> with(scope) {
                // Has no dependencies; each call for index 21 returns a new, separate holder.
                MutableConsentStateHolderImpl()
            }
            22 -> with(scope) {
                // Both lookups use string qualifiers that must match, character for character, the
                // names used where the HttpClient and the URL function are registered. A mismatch
                // makes the lookup throw. The base URL is injected as a () -> String supplier, not
                // as a string value.
                AccountPlexureDataSourceImpl(
                    get<HttpClient>(named("AuthenticatedPlexureApiClient")),
                    get<() -> String>(named("KoinNames.Api.DifBaseUrl"))
                )
            }
            23 -> with(scope) {
                // Uses the same qualified client and URL supplier as branch 22, in the same order.
                ActivityNetworkDataSourceImpl(
                    get<HttpClient>(named("AuthenticatedPlexureApiClient")),
                    get<() -> String>(named("KoinNames.Api.DifBaseUrl"))
                )
            }
            24 -> with(scope) {
                // Wraps the resolved FirebaseAnalyticsProvider.
                FirebaseAnalyticsImpl(get<FirebaseAnalyticsProvider>())
            }
            25 -> with(scope) {
                // The same two qualified lookups as branches 22 and 23, client first and URL
                // supplier second.
                AdvertisementDataSourceImpl(get<HttpClient>(named("AuthenticatedPlexureApiClient")),
                    get<() -> String>(named("KoinNames.Api.DifBaseUrl")))
            }
            26 -> with(scope) {
                // Depends only on Crashlytics.
                LoggingToCrashlyticsProviderImpl(get<Crashlytics>())
            }
            27 -> with(scope) {
                // Resolves AuthenticationRepository before Crashlytics.
                PlexureTokenProviderImpl(get<AuthenticationRepository>(), get<Crashlytics>())
            }
            28 -> with(scope) {
                // Only RemoteConfig is needed, as in branches 13 and 15.
                BagRepositoryRemoteConfigImpl(get<RemoteConfig>())
            }
            else -> with(scope) {
                // Unlike branches 22, 23 and 25, the URL supplier comes first and the client
                // second. Both use their own qualifiers, C3BaseUrl and C3ApiClient.
                C3AccountDataSourceImpl(get<() -> String>(named("KoinNames.Api.C3BaseUrl")),
                    get<HttpClient>(named("C3ApiClient")))
            }
        }
    }
}
