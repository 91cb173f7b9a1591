/*
 * Builds one dependency object per call and picks which one from the integer fixed when the
 * instance is created. An instance serves as a Koin definition lambda: Koin calls invoke with the
 * resolving scope, the when picks a branch, and that branch resolves each constructor argument
 * from the scope with get (sometimes under a named qualifier) and returns the result as Any. The
 * ParametersHolder argument is never read, so each result depends only on the index and on what
 * the scope can supply. Branches share no state. Any dependency a branch asks for must be
 * resolvable from the scope, or get throws before the object is built.
 */
package com

import android.content.Context
import android.os.Build

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.state.StateStore
import app.gmal.mop.time.UserTimeFormatImpl

import com.ralnotra.core.Environment
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.providers.FirebaseMessagingProvider
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.lib.networking.utils.networkhelper.PlatformNetworkHelperImpl
import com.ralnotra.lib.networking.utils.plexure.PlatformPlexureDeviceInfoImpl
import com.ralnotra.lib.permissions.PermissionHandlerImpl
import com.ralnotra.lib.stringutils.time.LocalDateFormatterImpl
import com.ralnotra.lib.stringutils.time.LocalTimeFormatterImpl
import com.ralnotra.presentation.c3moremenu.ulits.MoreHelperImpl
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsMopNavigationImpl
import com.ralnotra.presentation.dealsredemption.utils.DealsRedemptionNavigationHelperImpl
import com.ralnotra.presentation.error.utils.ErrorMessageBuilderImpl
import com.ralnotra.presentation.globalcampaign.utils.GlobalCampaignNavigationHelperImpl
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.utils.NotificationParserImpl
import com.ralnotra.presentation.privacyanddata.utils.PrivacyAndDataConsentsBuilderImpl
import com.ralnotra.presentation.reportanissue.utils.MailtoTextBuilderImpl
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.datasources.AccountPlexureDataSource
import com.ralnotra.repository.account.datasources.AccountSharedStorageDataSource
import com.ralnotra.repository.account.utils.PlatformPushTokenHandlerImpl
import com.ralnotra.repository.analytics.utils.C3CrashlyticsProviderImpl
import com.ralnotra.repository.authentication.C3AuthenticationRepositoryImpl
import com.ralnotra.repository.authentication.datasources.DeviceIdDataSourceImpl
import com.ralnotra.repository.authentication.datasources.RemoteConfigDataSource
import com.ralnotra.repository.authentication.datasources.c3.C3MfaStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureMfaStorageDataSource
import com.ralnotra.repository.authentication.strategies.C3DsAuthenticationStrategy
import com.ralnotra.repository.authentication.strategies.C3PlexureAuthenticationStrategy
import com.ralnotra.repository.deals.datasources.DealsBurnLoyaltyPointsDataSourceImpl
import com.ralnotra.repository.dif.DifRepositoryImpl
import com.ralnotra.repository.dif.datasources.PlayIntegrityDataSource
import com.ralnotra.repository.dif.datasources.PlayIntegrityDataSourceImpl
import com.ralnotra.repository.dif.providers.DifSigningProviderImpl
import com.ralnotra.repository.dif.utils.NonceFormatter
import com.ralnotra.repository.initialization.datasources.SecurityCheckDataSourceImpl
import com.ralnotra.repository.initialization.utils.AnalyticsAllowedHelperImpl
import com.ralnotra.repository.market.datasources.TextDirectionDataSourceImpl
import com.ralnotra.repository.menu.MenuRepository
import com.ralnotra.repository.onboarding.OnboardingRepository
import com.ralnotra.repository.remotestring.datasources.BundledStringDataSourceImpl
import com.ralnotra.repository.restaurant.datasources.RestaurantRemoteConfigDataSource
import com.ralnotra.repository.restaurant.utils.RestaurantDistanceHelperImpl
import com.ralnotra.repository.service.datasources.ServiceRemoteConfigPlatformKeysImpl

import io.ktor.client.HttpClient

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// Shared Koin definition lambda; the index picks which dependency gets built.
class KoinDefinitionDispatcher11(val definitionIndex: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The first parameter, named module, is the Scope the definition is resolved in. The second,
     * named definition, holds call-time parameters and is ignored by every branch. The return type
     * is Any, so the caller must cast the result to the type it registered.
     */
    override fun invoke(module: Scope, definition: ParametersHolder): Any {
        // Indexes 0 to 28 each have their own branch, and every other value, including negatives,
        // falls through to the else branch.
        when(definitionIndex) {
            0 -> {
                val scope = module
                // Passing null for both the qualifier and the parameters resolves the unqualified
                // definition of Crashlytics. This same pattern is used for every unqualified get
                // below.
                return  C3CrashlyticsProviderImpl(scope.get(Crashlytics::class,null,null));
            }
            1 -> {
                val scope = module
                // Arguments are resolved in the order they are listed, and each get may in turn
                // build its own dependencies, so a missing definition for any one of these six
                // types stops this construction.
                return  C3AuthenticationRepositoryImpl(
                    scope.get(C3DsAuthenticationStrategy::class,null,null),
                    scope.get(C3PlexureAuthenticationStrategy::class,null,null),
                    scope.get(PlexureMfaStorageDataSource::class,null,null),
                    scope.get(C3MfaStorageDataSource::class,null,null),
                    scope.get(RemoteConfigDataSource::class,null,null),
                    scope.get(NavigationLinkMapper::class,null,null),
                );
            }
            2 -> {
                val scope = module
                return  DealsBurnLoyaltyPointsDataSourceImpl(
                    scope.get(HttpClient::class,named("AuthenticatedPlexureApiClient"),null),
                    scope.get(Function0::class, named("KoinNames.Api.Me1BaseUrl"), null),
                );
            }
            3 -> {
                val scope = module
                return  AnalyticsAllowedHelperImpl(
                    scope.get(OnboardingRepository::class,null,null),
                    scope.get(ConsentStateHolder::class,null,null),
                    scope.get(AccountRepository::class,null,null),
                    scope.get(MenuRepository::class,null,null),
                );
            }
            4 -> {
                val scope = module
                return  RestaurantDistanceHelperImpl(scope.get(RestaurantRemoteConfigDataSource::class,null,null));
            }
            5 -> {
                val scope = module
                // Returns the result of GmalMopApplication.defaultState and does not construct a
                // new object in this branch. The StateStore passed in is the one registered under
                // the qualifier naming the shared state store, not any unqualified StateStore.
                return GmalMopApplication.defaultState(scope.get(StateStore::class,named("KoinNames.StateHolder.SharedStateStore"),null));
            }
            6 -> {
                val scope = module
                // The Context comes from an ordinary get by type, unlike the branches below that
                // use androidContext().
                return PlayIntegrityDataSourceImpl(scope.get(Context::class,null,null), scope.get(Environment::class,null,null));
            }
            7 -> {
                val scope = module
                // It asks for the PlayIntegrityDataSource type rather than the Impl, so it
                // receives whatever object is bound to that type.
                return  DifSigningProviderImpl(
                    scope.get(PlayIntegrityDataSource::class,null,null),
                    scope.get(NonceFormatter::class,null,null),
                );
            }
            8 -> {
                // It needs nothing from the scope.
                return  DifRepositoryImpl();
            }
            9 -> {
                return  NotificationParserImpl();
            }
            10 -> {
                val scope = module
                return  PrivacyAndDataConsentsBuilderImpl(
                    scope.get(OnboardingRepository::class,null,null),
                    scope.get(RemoteStringRepository::class,null,null),
                );
            }
            11 -> {
                return  MailtoTextBuilderImpl();
            }
            12 -> {
                val scope = module
                // It combines the messaging provider with two account data sources. All three must
                // resolve before the handler exists.
                return  PlatformPushTokenHandlerImpl(
                    scope.get(FirebaseMessagingProvider::class,null,null),
                    scope.get(AccountPlexureDataSource::class,null,null),
                    scope.get(AccountSharedStorageDataSource::class,null,null),
                );
            }
            13 -> {
                val scope = module
                return  DeviceIdDataSourceImpl(scope.get(Context::class,null,null));
            }
            14 -> {
                val scope = module
                // The FeatureToggles are resolved along with the Context at build time and handed
                // to the constructor.
                return  SecurityCheckDataSourceImpl(
                    scope.get(Context::class,null,null),
                    scope.get(FeatureToggles::class,null,null),
                );
            }
            15 -> {
                // No-argument construction, so nothing from the scope is required.
                return  TextDirectionDataSourceImpl();
            }
            16 -> {
                val scope = module
                // androidContext() returns the Context registered with the Koin application and
                // fails if none was registered at start-up.
                val context = scope.androidContext()
                val resources = context.getResources()
                val packageName = context.getPackageName()
                // It receives the resources and package name as plain values, not the Context
                // itself.
                return  BundledStringDataSourceImpl(resources, packageName);
            }
            17 -> {
                // Returns the object declaration itself, so every call yields the same instance
                // and no construction happens.
                return ServiceRemoteConfigPlatformKeysImpl;
            }
            18 -> {
                val scope = module
                return  PlatformPlexureDeviceInfoImpl(scope.androidContext());
            }
            19 -> {
                val scope = module
                return  PermissionHandlerImpl(
                    scope.get(Context::class,null,null),
                    scope.get(ConsentStateHolder::class,null,null),
                    Build.VERSION.SDK_INT,
                );
            }
            20 -> {
                val scope = module
                // From here on, several formatters and helpers take the Context through
                // androidContext() instead of get(Context::class).
                return  LocalDateFormatterImpl(scope.androidContext());
            }
            21 -> {
                // This is the MoreHelperImpl imported from the c3moremenu package. Branch 26
                // builds a different class with the same simple name.
                return  MoreHelperImpl();
            }
            22 -> {
                val scope = module
                // Branches 22 and 23 both resolve the same unqualified Navigation type and wrap it
                // in different helpers.
                return  DealsDetailsMopNavigationImpl(scope.get(Navigation::class,null,null));
            }
            23 -> {
                val scope = module
                return  DealsRedemptionNavigationHelperImpl(scope.get(Navigation::class,null,null));
            }
            24 -> {
                val scope = module
                // Depends only on RemoteStringRepository, which is also resolved by branch 10.
                return  ErrorMessageBuilderImpl(scope.get(RemoteStringRepository::class,null,null));
            }
            25 -> {
                return  GlobalCampaignNavigationHelperImpl();
            }
            26 -> {
                // Written with the fully qualified name because the simple name MoreHelperImpl
                // already refers to the imported class used in branch 21.
                return  com.ralnotra.presentation.more.ulits.MoreHelperImpl();
            }
            27 -> {
                val scope = module
                return  UserTimeFormatImpl(scope.androidContext());
            }
            28 -> {
                val scope = module
                // It is built with the application context from androidContext(), not with a
                // Context resolved by type.
                return  PlatformNetworkHelperImpl(scope.androidContext());
            }
            else -> {
                val scope = module
                // Reached for index 29 and for any other index outside 0 to 28, so an unexpected
                // index silently yields a LocalTimeFormatterImpl and does not throw.
                return  LocalTimeFormatterImpl(scope.androidContext());
            }
        }
    }
}
