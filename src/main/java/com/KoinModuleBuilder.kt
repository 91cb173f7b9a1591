// Module's _createdAtStart and prepareForCreationAtStart are @PublishedApi internal in Koin
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.ralnotra.lib.fraudcheck.Aldabex
import com.ralnotra.lib.jwt.JwtDecoder
import com.ralnotra.lib.localnotifications.LocalNotifications
import com.ralnotra.lib.networking.DeviceIdDataProvider
import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListViewModel
import com.ralnotra.presentation.dealsstackedlist.DealsStackedListViewModel
import com.ralnotra.presentation.dealstermsandconditions.DealsTermsAndConditionsViewModel
import com.ralnotra.presentation.dealstutorial.DealsTutorialViewModel
import com.ralnotra.presentation.deliverycustomtipping.DeliveryCustomTippingViewModel
import com.ralnotra.presentation.deliveryphoneqas.DeliveryPhoneQasViewModel
import com.ralnotra.presentation.error.errorModulePlatformInjection
import com.ralnotra.presentation.error.utils.ErrorCodeMapper
import com.ralnotra.presentation.error.utils.ErrorTimerContentBuilder
import com.ralnotra.presentation.globalcampaign.GlobalCampaignErrorHandler
import com.ralnotra.presentation.globalcampaign.GlobalCampaignViewModel
import com.ralnotra.presentation.globalcampaign.globalCampaignPlatformInjection
import com.ralnotra.presentation.helpandsupport.HelpAndSupportViewModel
import com.ralnotra.presentation.home.HomeViewModel
import com.ralnotra.presentation.homesplash.HomeSplashViewModel
import com.ralnotra.presentation.initialization.InitializationViewModel
import com.ralnotra.presentation.initialization.koin.platformInitializationModuleInjection
import com.ralnotra.presentation.initialization.utils.BackgroundRestartHandler
import com.ralnotra.presentation.initialization.utils.MarketObservable
import com.ralnotra.presentation.login.LoginViewModel
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestViewModel
import com.ralnotra.presentation.loyaltyfollowup.LoyaltyFollowUpViewModel
import com.ralnotra.presentation.loyaltyfollowup.datasources.LoyaltyFollowUpRemoteConfigDataSource
import com.ralnotra.presentation.loyaltyinfo.LoyaltyInfoViewModel
import com.ralnotra.presentation.marketpicker.MarketPickerViewModel
import com.ralnotra.presentation.marketpickerlist.MarketPickerListViewModel
import com.ralnotra.presentation.marketpickerunsupported.MarketPickerUnsupportedViewModel
import com.ralnotra.presentation.mfa.MfaViewModel
import com.ralnotra.presentation.mop.MopViewModel
import com.ralnotra.presentation.mop.datasource.MopRemoteConfigDataSource
import com.ralnotra.presentation.mop.providers.MopAccountProvider
import com.ralnotra.presentation.mop.providers.MopDealsProvider
import com.ralnotra.presentation.mop.providers.MopNavigationProvider
import com.ralnotra.presentation.mop.providers.MopPaymentProvider
import com.ralnotra.presentation.mop.providers.MopPickupLocationProvider
import com.ralnotra.presentation.mop.providers.MopRemoteConfigProvider
import com.ralnotra.presentation.mop.providers.MopRemoteStringsProvider
import com.ralnotra.presentation.mop.providers.MopRestaurantProvider
import com.ralnotra.presentation.mop.providers.MopStorageProvider
import com.ralnotra.presentation.mop.providers.MopSystemProvider
import com.ralnotra.presentation.mopinitialization.MopInitializationViewModel
import com.ralnotra.presentation.more.MoreViewModel
import com.ralnotra.presentation.more.morePlatformInjection
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.NavigationObservable
import com.ralnotra.presentation.navigation.koin.platformKoin
import com.ralnotra.presentation.navigation.routeguards.AccountTransferRouteGuard
import com.ralnotra.presentation.navigation.routeguards.C3LoginRouteGuard
import com.ralnotra.presentation.navigation.routeguards.ConsentRouteGuard
import com.ralnotra.presentation.navigation.routeguards.FeatureFlagRouteGuard
import com.ralnotra.presentation.navigation.routeguards.ForceUpdateRouteGuard
import com.ralnotra.presentation.navigation.routeguards.LoginRouteGuard
import com.ralnotra.presentation.navigation.routeguards.MarketRouteGuard
import com.ralnotra.presentation.navigation.routeguards.MfaRouteGuard
import com.ralnotra.presentation.navigation.routeguards.OfflineModeRouteGuard
import com.ralnotra.presentation.navigation.routeguards.OnboardingRouteGuard
import com.ralnotra.presentation.navigation.routeguards.OptionalUpdateRouteGuard
import com.ralnotra.presentation.navigation.routeguards.SmartWebViewRouteGuard
import com.ralnotra.presentation.navigation.utils.NavigationPerformanceTracker
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.presentation.navigation.utils.OpenRouteForResultHandler
import com.ralnotra.presentation.onboarding.OnboardingViewModel
import com.ralnotra.presentation.orderfulfillmentpodselection.C3OrderFulfillmentPodSelectionViewModel
import com.ralnotra.presentation.orderfulfillmentrestaurantselection.C3OrderFulfillmentRestaurantSelectionViewModel
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputViewModel
import com.telnevel.revolver.RevolverErrorHandler
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Registers one group of Koin definitions into the Module it is invoked on, choosing the group by
 * moduleIndex. Each branch builds a BeanDefinition in the root scope with a null name qualifier
 * and no secondary types. It then passes the definition and the module to createFactoryDefinition
 * or createSingleDefinition and wraps the returned instance factory in a KoinDefinition with the
 * module. Singleton entries are also handed to prepareForCreationAtStart when the module was
 * declared created at start. Several branches first include a platform module so its definitions
 * load with this group. The only state kept between calls is moduleIndex.
 */
class KoinModuleBuilder(val moduleIndex: Int) : (Module) -> Unit {
    /**
     * The group is chosen by moduleIndex alone, not by anything in the module. Indices 0 to 28
     * each map to a fixed branch, and every other value, negative or 29 and above, falls into the
     * else branch. Invoking the same builder on a second module repeats the same registrations
     * there.
     */
    override fun invoke(module: Module) {
        // The lambda class and its argument pick the construction code, and neither is tied to
        // moduleIndex. For example, branch 1 uses KoinDefinitionDispatcher5(0) and branch 0 uses
        // KoinDefinitionDispatcher4(29). Keep each class paired with its own lambda when moving branches
        // around.
        when (moduleIndex) {
            0 -> {
                // BeanDefinition takes, in order, the scope qualifier, the primary type, a name
                // qualifier, the construction lambda, the kind and the secondary types. Rooting it
                // in ScopeRegistry.rootScopeQualifier lets any scope resolve it. A null qualifier
                // means it is looked up by type only, and the empty secondary list means only this
                // exact class finds it, not a supertype or interface. With Kind.Factory, every get
                // runs the lambda again, so no two callers share a DealsRewardsListViewModel.
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, DealsRewardsListViewModel::class,
                        null,KoinDefinitionDispatcher4(29),Kind.Factory, emptyList()), module)
                // KoinDefinition only pairs the module with the instance factory and does not
                // register anything itself. The registration has to come from the create call that
                // was handed the module above.
                KoinDefinition(module, factory)
            }
            1 -> {
                // Same shape as branch 0, one factory per call. Definitions are keyed by class,
                // qualifier and scope, so DealsStackedListViewModel cannot collide with the
                // DealsRewardsListViewModel entry even though both use a Dispatcher-style lambda.
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, DealsStackedListViewModel::class,
                        null,KoinDefinitionDispatcher5(0),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
            }
            2 -> {
                // DealsTermsAndConditionsViewModel is a plain factory. Changing Kind.Factory to
                // Kind.Singleton here would also require switching to createSingleDefinition and
                // adding the created-at-start check that the singleton branches use.
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, DealsTermsAndConditionsViewModel::class,
                        null,KoinDefinitionDispatcher5(1),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
            }
            3 -> {
                // Kind.Singleton goes with indexSingle, so one Aldabex instance is cached and
                // shared by everything that resolves it. Despite its name, factory here holds the
                // singleton's instance factory.
                val factory = createSingleDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, Aldabex::class,
                        null,KoinBeanLambdaSeven(15),Kind.Singleton, emptyList()), module)
                // _createdAtStart is the module-level flag. When it is true,
                // prepareForCreationAtStart queues this singleton so Koin builds it while starting
                // instead of on the first get. Factory branches skip the check because a factory
                // has no single instance to build ahead of time. Dropping it from a singleton
                // branch would leave that type lazy even inside an eager module.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
            }
            4 -> {
                // DealsTutorialViewModel follows the single-factory pattern: one BeanDefinition,
                // one create call, one KoinDefinition.
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, DealsTutorialViewModel::class,
                        null,KoinDefinitionDispatcher5(2),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
            }
            5 -> {
                // DeliveryCustomTippingViewModel is a factory, so each screen that resolves it
                // gets its own instance and its own state.
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeliveryCustomTippingViewModel::class,
                        null,KoinDefinitionDispatcher5(3),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
            }
            6 -> {
                // DeliveryPhoneQasViewModel, one factory. The lambda's constructor argument, 4
                // here, is unrelated to this branch's index 6.
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeliveryPhoneQasViewModel::class,
                        null,KoinDefinitionDispatcher5(4),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
            }
            7 -> {
                // includes attaches errorModulePlatformInjection to this module, so the included
                // module's definitions load whenever this module is loaded. This is the first of
                // five branches (7, 8, 12, 23, 24) that include a platform module before their own
                // definitions.
                module.includes(errorModulePlatformInjection)
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, ErrorCodeMapper::class,
                        null,KoinDefinitionDispatcher5(5),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
                // Branch 7 registers four separate factories in one pass. Each gets its own
                // BeanDefinition, lambda instance and KoinDefinition. The suffixes on factory,
                // factory1, factory2 and factory3 only keep the locals apart.
                val factory1 = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, CrashlyticsLoggingPluginBuilder::class,
                        null,KoinBeanLambdaTen(18),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory1)
                val factory2 = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, ErrorTimerContentBuilder::class,
                        null,KoinBeanLambdaTwelve(7),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory2)
                // RevolverErrorHandler comes from outside the com.ralnotra packages but is
                // registered like the others. It is a root-scope factory resolvable by its exact
                // class only.
                val factory3 = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, RevolverErrorHandler::class,
                        null,KoinBeanLambdaThirteen(16),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory3)
            }
            8 -> {
                // globalCampaignPlatformInjection is included before GlobalCampaignErrorHandler
                // and GlobalCampaignViewModel are defined. Both are factories, so each resolution
                // of either type builds a new object.
                module.includes(globalCampaignPlatformInjection)
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, GlobalCampaignErrorHandler::class,
                        null,KoinDefinitionDispatcher5(6),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
                val factory1 = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, GlobalCampaignViewModel::class,
                        null,KoinBeanLambdaTen(19),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory1)
            }
            9 -> {
                // HelpAndSupportViewModel, one factory definition.
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, HelpAndSupportViewModel::class,
                        null,KoinDefinitionDispatcher5(7),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
            }
            10 -> {
                // HomeViewModel is registered as a factory, so a fresh instance is built on each
                // get.
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, HomeViewModel::class,
                        null,KoinDefinitionDispatcher5(8),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
            }
            11 -> {
                // HomeSplashViewModel, one factory. The argument 11 to its lambda is unrelated to
                // this branch's index, which is also 11 only by coincidence.
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, HomeSplashViewModel::class,
                        null,KoinDefinitionDispatcher5(11),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
            }
            12 -> {
                // Branch 12 includes platformInitializationModuleInjection and then defines four
                // factories. MarketObservable is a factory here, so each get runs its lambda anew.
                // Whether two consumers end up observing the same underlying data depends on what
                // that lambda returns, not on this registration.
                module.includes(platformInitializationModuleInjection)
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, MarketObservable::class,
                        null,KoinDefinitionDispatcher5(12),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
                val factory1 = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, BackgroundRestartHandler::class,
                        null,KoinBeanLambdaTen(21),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory1)
                val factory2 = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, InitializationViewModel::class,
                        null,KoinBeanLambdaTwelve(9),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory2)
                // DeviceIdDataProvider is a factory in the root scope. It can therefore be
                // resolved from any scope, not only by the initialization types registered beside
                // it.
                val factory3 = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeviceIdDataProvider::class,
                        null,KoinBeanLambdaThirteen(17),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory3)
            }
            13 -> {
                // Branch 13 pairs LoginViewModel and C3AuthenticationTestViewModel. Both are
                // factories with separate lambdas, so neither instance is reused between requests.
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, LoginViewModel::class,
                        null,KoinDefinitionDispatcher5(13),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
                val factory1 = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, C3AuthenticationTestViewModel::class,
                        null,KoinBeanLambdaTen(23),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory1)
            }
            14 -> {
                // JwtDecoder is registered as a factory rather than a singleton, so every consumer
                // that asks for it gets its own decoder instance.
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, JwtDecoder::class,
                        null,KoinBeanLambdaSeven(25),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
            }
            15 -> {
                // Branch 15 defines LoyaltyFollowUpViewModel and
                // LoyaltyFollowUpRemoteConfigDataSource, both as factories. A new view model
                // resolving the data source therefore gets a new data source as well.
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, LoyaltyFollowUpViewModel::class,
                        null,KoinDefinitionDispatcher5(14),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
                val factory1 = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, LoyaltyFollowUpRemoteConfigDataSource::class,
                        null,KoinBeanLambdaTen(24),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory1)
            }
            16 -> {
                // LoyaltyInfoViewModel, one factory definition.
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, LoyaltyInfoViewModel::class,
                        null,KoinDefinitionDispatcher5(15),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
            }
            17 -> {
                // Branches 17 to 19 each register one market-picker view model as a factory, using
                // lambdas 16, 17 and 18 of the same class.
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, MarketPickerViewModel::class,
                        null,KoinDefinitionDispatcher5(16),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
            }
            18 -> {
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, MarketPickerListViewModel::class,
                        null,KoinDefinitionDispatcher5(17),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
            }
            19 -> {
                // MarketPickerUnsupportedViewModel, one factory definition.
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, MarketPickerUnsupportedViewModel::class,
                        null,KoinDefinitionDispatcher5(18),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
            }
            20 -> {
                // MfaViewModel, one factory. Its route guard is registered separately as a
                // singleton in branch 24.
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, MfaViewModel::class,
                        null,KoinDefinitionDispatcher5(19),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
            }
            21 -> {
                // Branch 21 makes twelve definitions: nine factories and three singletons,
                // MopPaymentProvider, MopNavigationProvider and MopPickupLocationProvider. Only
                // those three pass through createSingleDefinition and the created-at-start check.
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, MopRestaurantProvider::class,
                        null,KoinDefinitionDispatcher12(11),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
                val factory1 = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, MopDealsProvider::class,
                        null,KoinBeanLambdaThirteen(18),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory1)
                val factory2 = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, MopSystemProvider::class,
                        null,KoinBeanLambdaFifteen(7),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory2)
                val factory3 = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, MopAccountProvider::class,
                        null,KoinBeanLambdaFifteen(24),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory3)
                val factory4 = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, MopRemoteStringsProvider::class,
                        null,KoinBeanLambdaSixteen(6),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory4)
                // MopPaymentProvider is a singleton. Even though MopViewModel and the factory
                // providers are rebuilt on every get, any of them that resolve MopPaymentProvider
                // receive the one cached instance.
                val factory5 = createSingleDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, MopPaymentProvider::class,
                        null,KoinBeanLambdaSixteen(17),Kind.Singleton, emptyList()), module)
                // factory5 is the same instance factory that is wrapped just below. Passing it
                // here is what ties eager creation to this exact definition.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory5)
                }
                KoinDefinition(module, factory5)
                // MopRemoteConfigDataSource and MopRemoteConfigProvider are separate factories.
                // Resolving the provider never returns the data source, because each is keyed only
                // by its own class.
                val factory6 = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, MopRemoteConfigDataSource::class,
                        null,KoinBeanLambdaSixteen(27),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory6)
                val factory7 = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, MopRemoteConfigProvider::class,
                        null,KoinDefinitionDispatcher12(2),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory7)
                val factory8 = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, MopStorageProvider::class,
                        null,KoinDefinitionDispatcher12(23),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory8)
                // MopNavigationProvider and MopPickupLocationProvider are singletons like
                // MopPaymentProvider, each with its own created-at-start check on its own instance
                // factory.
                val factory9 = createSingleDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, MopNavigationProvider::class,
                        null,KoinBeanLambdaSix(1),Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory9)
                }
                KoinDefinition(module, factory9)
                val factory10 = createSingleDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, MopPickupLocationProvider::class,
                        null,KoinBeanLambdaTen(25),Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory10)
                }
                KoinDefinition(module, factory10)
                // MopViewModel is registered last in the branch. Koin resolves dependencies only
                // when an instance is requested, so its position does not limit which of the
                // providers above its lambda may ask for.
                val factory11 = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, MopViewModel::class,
                        null,KoinBeanLambdaTwelve(10),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory11)
            }
            22 -> {
                // MopInitializationViewModel, one factory definition.
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, MopInitializationViewModel::class,
                        null,KoinDefinitionDispatcher12(12),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
            }
            23 -> {
                // morePlatformInjection is included before MoreViewModel is defined, so its
                // definitions load together with this one.
                module.includes(morePlatformInjection)
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, MoreViewModel::class,
                        null,KoinDefinitionDispatcher12(13),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
            }
            24 -> {
                // Branch 24 includes platformKoin and then makes seventeen definitions. Fifteen
                // are singletons: twelve route guards plus Navigation, NavigationObservable and
                // NavigationPerformanceTracker. The last two are factories. Each singleton repeats
                // the same three steps, create, check _createdAtStart, wrap. A new singleton added
                // here needs all three.
                module.includes(platformKoin)
                val factory = createSingleDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, AccountTransferRouteGuard::class,
                        null,KoinDefinitionDispatcher12(14),Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
                // OfflineModeRouteGuard is a singleton, so any state it keeps lives as long as the
                // Koin root scope and is seen by every consumer.
                val factory1 = createSingleDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, OfflineModeRouteGuard::class,
                        null,KoinBeanLambdaSixteen(28),Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1)
                val factory2 = createSingleDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, OptionalUpdateRouteGuard::class,
                        null,KoinDefinitionDispatcher12(3),Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                KoinDefinition(module, factory2)
                val factory3 = createSingleDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, ForceUpdateRouteGuard::class,
                        null,KoinDefinitionDispatcher12(24),Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory3)
                }
                KoinDefinition(module, factory3)
                val factory4 = createSingleDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, FeatureFlagRouteGuard::class,
                        null,KoinBeanLambdaSix(2),Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory4)
                }
                KoinDefinition(module, factory4)
                // MfaRouteGuard is a singleton, while MfaViewModel from branch 20 is a factory.
                // The guard outlives each view model instance.
                val factory5 = createSingleDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, MfaRouteGuard::class,
                        null,KoinBeanLambdaSix(18),Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory5)
                }
                KoinDefinition(module, factory5)
                val factory6 = createSingleDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, ConsentRouteGuard::class,
                        null,KoinDefinitionDispatcher3(3),Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory6)
                }
                KoinDefinition(module, factory6)
                // OnboardingRouteGuard and the ConsentRouteGuard above use lambdas 18 and 3 of the
                // same class, which are unrelated to their order in this branch.
                val factory7 = createSingleDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, OnboardingRouteGuard::class,
                        null,KoinDefinitionDispatcher3(18),Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory7)
                }
                KoinDefinition(module, factory7)
                val factory8 = createSingleDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, MarketRouteGuard::class,
                        null,KoinDefinitionDispatcher4(1),Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory8)
                }
                KoinDefinition(module, factory8)
                // LoginRouteGuard and the C3LoginRouteGuard below are separate singletons keyed by
                // their own classes, so each caller gets only the guard type it asked for.
                val factory9 = createSingleDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, LoginRouteGuard::class,
                        null,KoinDefinitionDispatcher4(14),Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory9)
                }
                KoinDefinition(module, factory9)
                val factory10 = createSingleDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, C3LoginRouteGuard::class,
                        null,KoinBeanLambdaTen(28),Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory10)
                }
                KoinDefinition(module, factory10)
                val factory11 = createSingleDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, SmartWebViewRouteGuard::class,
                        null,KoinBeanLambdaTwelve(11),Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory11)
                }
                KoinDefinition(module, factory11)
                // Navigation is a single shared instance. With the module created at start, it is
                // built during startup along with the guards above.
                val factory12 = createSingleDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, Navigation::class,
                        null,KoinBeanLambdaThirteen(19),Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory12)
                }
                KoinDefinition(module, factory12)
                // NavigationObservable is a singleton, so every consumer that resolves it gets the
                // same object.
                val factory13 = createSingleDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, NavigationObservable::class,
                        null,KoinDefinitionDispatcher8(15),Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory13)
                }
                KoinDefinition(module, factory13)
                // NavigationPerformanceTracker is the last singleton in this branch. Its
                // created-at-start check follows the same rule as the ones above.
                val factory14 = createSingleDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, NavigationPerformanceTracker::class,
                        null,KoinBeanLambdaFifteen(25),Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory14)
                }
                KoinDefinition(module, factory14)
                // NavigationViewStackHelper and OpenRouteForResultHandler are factories, unlike
                // the rest of this branch. Each get builds a new one, and neither is created at
                // start even when the module is eager.
                val factory15 = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, NavigationViewStackHelper::class,
                        null,KoinBeanLambdaSixteen(7),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory15)
                val factory16 = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, OpenRouteForResultHandler::class,
                        null,KoinBeanLambdaSixteen(18),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory16)
            }
            25 -> {
                // LocalNotifications is the only definition in branch 25. It is a singleton, so it
                // is created once, eagerly if _createdAtStart is set, and then shared.
                val factory = createSingleDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, LocalNotifications::class,
                        null,KoinBeanLambdaSeven(26),Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
            }
            26 -> {
                // OnboardingViewModel, one factory definition.
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, OnboardingViewModel::class,
                        null,KoinDefinitionDispatcher12(15),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
            }
            27 -> {
                // C3OrderFulfillmentPodSelectionViewModel, one factory definition.
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, C3OrderFulfillmentPodSelectionViewModel::class,
                        null,KoinDefinitionDispatcher12(16),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
            }
            28 -> {
                // C3OrderFulfillmentRestaurantSelectionViewModel, one factory definition. It is
                // the last numbered branch, index 28.
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, C3OrderFulfillmentRestaurantSelectionViewModel::class,
                        null,KoinDefinitionDispatcher12(17),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
            }
            else -> {
                // Every index not matched above lands here, so moduleIndex 29, 500 or -1 all
                // register OrderPickupLocationInputViewModel. A new group needs its own numbered
                // branch. Otherwise, an index meant for it would silently register this view model
                // instead.
                val factory = createFactoryDefinition(BeanDefinition(ScopeRegistry.rootScopeQualifier, OrderPickupLocationInputViewModel::class,
                        null,KoinDefinitionDispatcher12(18),Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
            }
        }
    }
}
