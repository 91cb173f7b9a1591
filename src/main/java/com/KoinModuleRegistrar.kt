/*
 * Fills a Koin Module with the definitions of one feature, chosen by an integer index that is
 * fixed when the object is built. KoinModuleRegistrar is itself a (Module) -> Unit, so Kotlin lets
 * an instance stand wherever a Module.() -> Unit declaration block is expected. Invoking it runs
 * exactly one branch of the when on moduleIndex. Each branch declares local functions that build
 * their type with a no-argument constructor and ignore both the scope and the parameters, then
 * registers them with factory, single or includes. The index is the only state, so a given
 * instance writes the same definitions every time it is invoked.
 */
package com

import com.ralnotra.isolate.liveactivity.LiveActivity
import com.ralnotra.isolate.liveactivity.datasources.LiveActivityRemoteConfigDataSource
import com.ralnotra.isolate.liveactivity.datasources.MEMSDataSource
import com.ralnotra.isolate.liveactivity.liveActivityModule
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.FacebookAnalytics
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.FirebasePerformance
import com.ralnotra.lib.analytics.KochavaAnalytics
import com.ralnotra.lib.c3consent.C3Consent
import com.ralnotra.presentation.c3orderbag.C3OrderBagViewModel
import com.ralnotra.presentation.c3orderbag.c3OrderBagModule
import com.ralnotra.presentation.c3orderdetails.C3OrderDetailsViewModel
import com.ralnotra.presentation.c3orderdetails.utils.C3OrderDetailsContentBuilder
import com.ralnotra.presentation.c3orderfulfillmentopeninghour.C3OrderFulfillmentOpeningHourViewModel
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationViewModel
import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchViewModel
import com.ralnotra.presentation.c3orderfulfillmentsearch.c3OrderFulfillmentSearchModule
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationViewModel
import com.ralnotra.presentation.c3orderlocation.c3OrderLocationModule
import com.ralnotra.presentation.c3orderstatustracker.C3OrderStatusTrackerViewModel
import com.ralnotra.presentation.c3orderwall.C3OrderWallViewModel
import com.ralnotra.presentation.c3orderwall.c3OrderWallModule
import com.ralnotra.presentation.c3orderwall.utils.MenuDisplayBuilder
import com.ralnotra.presentation.c3orderwalltutorial.C3OrderWallTutorialViewModel
import com.ralnotra.presentation.c3personalinformation.C3PersonalInformationViewModel
import com.ralnotra.presentation.c3personalinformation.c3PersonalInformationModule
import com.ralnotra.presentation.c3productlistpage.C3ProductListPageViewModel
import com.ralnotra.presentation.c3productlistpage.c3ProductListPageModule
import com.ralnotra.presentation.c3productlistpage.util.ProductListAnalyticsLogger
import com.ralnotra.presentation.c3productlistpage.util.ProductListDisplayBuilder
import com.ralnotra.presentation.c3profile.C3ProfileViewModel
import com.ralnotra.presentation.c3profile.c3ProfileModule
import com.ralnotra.presentation.c3recentorders.C3RecentOrdersViewModel
import com.ralnotra.presentation.c3recentorders.c3RecentOrdersModule
import com.ralnotra.presentation.c3registration.C3RegistrationViewModel
import com.ralnotra.presentation.c3registration.c3RegistrationModule
import com.ralnotra.presentation.changepassword.ChangePasswordViewModel
import com.ralnotra.presentation.changepassword.changePasswordModule
import com.ralnotra.presentation.checkout.C3CheckoutViewModel
import com.ralnotra.presentation.checkout.c3CheckoutModule
import com.ralnotra.presentation.confirmandpay.ConfirmAndPayViewModel
import com.ralnotra.presentation.confirmandpay.confirmAndPayModule
import com.ralnotra.presentation.consent.ConsentViewModel
import com.ralnotra.presentation.consent.consentModule
import com.ralnotra.presentation.countryoptionslist.CountryOptionsListViewModel
import com.ralnotra.presentation.countryoptionslist.countryOptionsListModule
import com.ralnotra.presentation.deals.DealsViewModel
import com.ralnotra.presentation.deals.dealsModule
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardViewModel
import com.ralnotra.presentation.deals.scanloyaltycard.dealsScanLoyaltyCardModule
import com.ralnotra.presentation.dealsdetails.DealsDetailsViewModel
import com.ralnotra.presentation.dealsdetails.dealsDetailsModule
import com.ralnotra.presentation.dealsdetails.platformModule
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsBuilder
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsPodRulesBuilder
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsRulesBuilder
import com.ralnotra.presentation.dealsdetails.utils.McmOfferBuilder
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsViewModel
import com.ralnotra.presentation.dealsmypoints.dealsMyPointsModule
import com.ralnotra.presentation.dealsmypointsglossary.DealsMyPointsGlossaryViewModel
import com.ralnotra.presentation.dealsmypointsglossary.dealsMyPointsGlossaryModule
import com.ralnotra.presentation.dealsproblemwithscanning.DealsProblemWithScanningViewModel
import com.ralnotra.presentation.dealsredemption.DealsRedemptionViewModel
import com.ralnotra.presentation.dealsredemption.dealsRedemptionModule
import com.ralnotra.presentation.dealsredemption.utils.DealsRedemptionErrorHandler
import com.ralnotra.presentation.dealsredemption.utils.RedemptionTypeSelectionBuilder
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel
import com.ralnotra.presentation.dealsredemptiondetails.dealsRedemptionDetailsModule
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Each index declares the definitions of one feature's Koin module.
class KoinModuleRegistrar(val moduleIndex: Int) : (Module) -> Unit
{
    // Runs one branch against the module passed in and returns nothing. Calling it twice on the
    // same module declares the same types a second time, and calling registrars with different
    // indices on one module collects all of their definitions there.
    override fun invoke(module: Module) {
        // Indices 0 to 28 each have their own branch, and every other value, negative ones
        // included, falls to the else branch at the end.
        when (moduleIndex) {
            0 -> {
                val it = liveActivityModule
                // A local function of type (Scope, ParametersHolder) -> T fits Koin's
                // Definition<T>, which is Scope.(ParametersHolder) -> T, because Kotlin lets a
                // function reference without a receiver fill a function type that has one. Neither
                // argument is read, so any values passed through parametersOf are dropped.
                fun f (scope: Scope, parameters: ParametersHolder): LiveActivityRemoteConfigDataSource {
                    return LiveActivityRemoteConfigDataSource()
                }

                // factory builds a fresh instance on every get or inject. The bound type is the
                // declared return type of the referenced function, here
                // LiveActivityRemoteConfigDataSource.
                module.factory(definition = ::f)

                // Local functions are scoped to their branch block, so the names f, f2 and f3 can
                // be reused in every branch without clashing.
                fun f2 (scope: Scope, parameters: ParametersHolder): MEMSDataSource {
                    return MEMSDataSource()
                }

                module.factory(definition = ::f2)

                fun f3 (scope: Scope, parameters: ParametersHolder): LiveActivity {
                    return LiveActivity()
                }

                // None of these three constructors pulls anything from the scope, so the order of
                // the registrations does not change how any of them resolves.
                module.factory(definition = ::f3)

            }
            1 -> {
                val it = c3OrderBagModule
                fun f (scope: Scope, parameters: ParametersHolder): C3OrderBagViewModel {
                    return C3OrderBagViewModel()
                }

                // Index 1 registers one factory: each request for the order bag view model gets a
                // separate instance built with no arguments.
                module.factory(definition = ::f)

            }
            2 -> {
                val it = com.ralnotra.presentation.c3orderdetails.module
                fun f (scope: Scope, parameters: ParametersHolder): C3OrderDetailsContentBuilder {
                    return C3OrderDetailsContentBuilder()
                }

                // Both the content builder and the view model are factories, and f2 passes nothing
                // to the view model. This definition therefore never hands it the builder
                // registered above, and each lookup of either type makes a new object.
                module.factory(definition = ::f)

                fun f2 (scope: Scope, parameters: ParametersHolder): C3OrderDetailsViewModel {
                    return C3OrderDetailsViewModel()
                }

                module.factory(definition = ::f2)

            }
            // Indices 3 to 7, like 1, 9 and 10, each register exactly one view model factory with
            // an empty constructor.
            3 -> {
                val it = com.ralnotra.presentation.c3orderfulfillmentopeninghour.module
                fun f (scope: Scope, parameters: ParametersHolder): C3OrderFulfillmentOpeningHourViewModel {
                    return C3OrderFulfillmentOpeningHourViewModel()
                }

                module.factory(definition = ::f)

            }
            4 -> {
                val it = com.ralnotra.presentation.c3orderfulfillmentpodlocation.module
                fun f (scope: Scope, parameters: ParametersHolder): C3OrderFulfillmentPodLocationViewModel {
                    return C3OrderFulfillmentPodLocationViewModel()
                }

                module.factory(definition = ::f)

            }
            5 -> {
                val it = c3OrderFulfillmentSearchModule
                fun f (scope: Scope, parameters: ParametersHolder): C3OrderFulfillmentSearchViewModel {
                    return C3OrderFulfillmentSearchViewModel()
                }

                module.factory(definition = ::f)

            }
            6 -> {
                val it = c3OrderLocationModule
                fun f (scope: Scope, parameters: ParametersHolder): C3OrderLocationViewModel {
                    return C3OrderLocationViewModel()
                }

                module.factory(definition = ::f)

            }
            7 -> {
                val it = com.ralnotra.presentation.c3orderstatustracker.module
                fun f (scope: Scope, parameters: ParametersHolder): C3OrderStatusTrackerViewModel {
                    return C3OrderStatusTrackerViewModel()
                }

                module.factory(definition = ::f)

            }
            8 -> {
                val it = c3OrderWallModule
                fun f (scope: Scope, parameters: ParametersHolder): C3OrderWallViewModel {
                    return C3OrderWallViewModel()
                }

                // Index 8 registers two factories. A view model and a MenuDisplayBuilder resolved
                // in the same place are separate instances that this definition does not link.
                module.factory(definition = ::f)

                fun f2 (scope: Scope, parameters: ParametersHolder): MenuDisplayBuilder {
                    return MenuDisplayBuilder()
                }

                module.factory(definition = ::f2)

            }
            9 -> {
                val it = com.ralnotra.presentation.c3orderwalltutorial.module
                fun f (scope: Scope, parameters: ParametersHolder): C3OrderWallTutorialViewModel {
                    return C3OrderWallTutorialViewModel()
                }

                module.factory(definition = ::f)

            }
            10 -> {
                val it = c3PersonalInformationModule
                fun f (scope: Scope, parameters: ParametersHolder): C3PersonalInformationViewModel {
                    return C3PersonalInformationViewModel()
                }

                module.factory(definition = ::f)

            }
            11 -> {
                val it = com.ralnotra.lib.analytics.module
                fun f (scope: Scope, parameters: ParametersHolder): FirebaseAnalytics {
                    return FirebaseAnalytics()
                }

                // Index 11 mixes lifetimes: the types returned by f, f2, f4 and f5 are factories,
                // so resolving any of them twice yields two objects.
                module.factory(definition = ::f)

                fun f2 (scope: Scope, parameters: ParametersHolder): FacebookAnalytics {
                    return FacebookAnalytics()
                }

                module.factory(definition = ::f2)

                fun f3 (scope: Scope, parameters: ParametersHolder): Crashlytics {
                    return Crashlytics()
                }

                // single keeps one Crashlytics per loaded Koin context. f3 runs at most once while
                // the module stays loaded, and every lookup after that returns the same object,
                // unlike every other registration in this branch.
                module.single(definition = ::f3)

                fun f4 (scope: Scope, parameters: ParametersHolder): KochavaAnalytics {
                    return KochavaAnalytics()
                }

                // f4 and f5 follow the factory pattern of f and f2, so Crashlytics is the only
                // type in this branch whose instance is shared.
                module.factory(definition = ::f4)

                fun f5 (scope: Scope, parameters: ParametersHolder): FirebasePerformance {
                    return FirebasePerformance()
                }

                module.factory(definition = ::f5)

            }
            12 -> {
                val it = c3ProductListPageModule
                fun f (scope: Scope, parameters: ParametersHolder): C3ProductListPageViewModel {
                    return C3ProductListPageViewModel()
                }

                module.factory(definition = ::f)

                fun f2 (scope: Scope, parameters: ParametersHolder): ProductListDisplayBuilder {
                    return ProductListDisplayBuilder()
                }

                module.factory(definition = ::f2)

                fun f3 (scope: Scope, parameters: ParametersHolder): ProductListAnalyticsLogger {
                    return ProductListAnalyticsLogger()
                }

                // A caller that asks for the product list view model, the display builder and the
                // analytics logger gets three new, unconnected objects, since all three are
                // factories with empty constructors.
                module.factory(definition = ::f3)

            }
            // Indices 13 through 21 repeat the one-factory pattern, each with a single view model
            // type built fresh per request with no arguments.
            13 -> {
                val it = c3ProfileModule
                fun f (scope: Scope, parameters: ParametersHolder): C3ProfileViewModel {
                    return C3ProfileViewModel()
                }

                module.factory(definition = ::f)

            }
            14 -> {
                val it = c3RecentOrdersModule
                fun f (scope: Scope, parameters: ParametersHolder): C3RecentOrdersViewModel {
                    return C3RecentOrdersViewModel()
                }

                module.factory(definition = ::f)

            }
            15 -> {
                val it = c3RegistrationModule
                fun f (scope: Scope, parameters: ParametersHolder): C3RegistrationViewModel {
                    return C3RegistrationViewModel()
                }

                module.factory(definition = ::f)

            }
            16 -> {
                val it = changePasswordModule
                fun f (scope: Scope, parameters: ParametersHolder): ChangePasswordViewModel {
                    return ChangePasswordViewModel()
                }

                module.factory(definition = ::f)

            }
            17 -> {
                val it = c3CheckoutModule
                fun f (scope: Scope, parameters: ParametersHolder): C3CheckoutViewModel {
                    return C3CheckoutViewModel()
                }

                module.factory(definition = ::f)

            }
            18 -> {
                val it = confirmAndPayModule
                fun f (scope: Scope, parameters: ParametersHolder): ConfirmAndPayViewModel {
                    return ConfirmAndPayViewModel()
                }

                module.factory(definition = ::f)

            }
            19 -> {
                val it = consentModule
                fun f (scope: Scope, parameters: ParametersHolder): ConsentViewModel {
                    return ConsentViewModel()
                }

                module.factory(definition = ::f)

            }
            20 -> {
                val it = countryOptionsListModule
                fun f (scope: Scope, parameters: ParametersHolder): CountryOptionsListViewModel {
                    return CountryOptionsListViewModel()
                }

                module.factory(definition = ::f)

            }
            21 -> {
                val it = dealsModule
                fun f (scope: Scope, parameters: ParametersHolder): DealsViewModel {
                    return DealsViewModel()
                }

                module.factory(definition = ::f)

            }
            22 -> {
                val it = com.ralnotra.lib.c3consent.module
                fun f (scope: Scope, parameters: ParametersHolder): C3Consent {
                    return C3Consent()
                }

                // Index 22 is the second place that uses single. Every consumer that resolves
                // C3Consent while the module is loaded sees the same object and any state held
                // inside it.
                module.single(definition = ::f)

            }
            23 -> {
                val it = dealsScanLoyaltyCardModule
                fun f (scope: Scope, parameters: ParametersHolder): DealsScanLoyaltyCardViewModel {
                    return DealsScanLoyaltyCardViewModel()
                }

                // Index 23 registers one factory for the scan loyalty card view model, built new
                // on each request.
                module.factory(definition = ::f)

            }
            24 -> {
                val it = dealsDetailsModule
                // includes attaches platformModule to the module passed in, so loading that module
                // also loads platformModule's definitions alongside the five factories below.
                module.includes(platformModule)

                fun f (scope: Scope, parameters: ParametersHolder): DealsDetailsPodRulesBuilder {
                    return DealsDetailsPodRulesBuilder()
                }

                module.factory(definition = ::f)

                fun f2 (scope: Scope, parameters: ParametersHolder): DealsDetailsRulesBuilder {
                    return DealsDetailsRulesBuilder()
                }

                module.factory(definition = ::f2)

                fun f3 (scope: Scope, parameters: ParametersHolder): DealsDetailsBuilder {
                    return DealsDetailsBuilder()
                }

                module.factory(definition = ::f3)

                fun f4 (scope: Scope, parameters: ParametersHolder): McmOfferBuilder {
                    return McmOfferBuilder()
                }

                module.factory(definition = ::f4)

                fun f5 (scope: Scope, parameters: ParametersHolder): DealsDetailsViewModel {
                    return DealsDetailsViewModel()
                }

                // Index 24 ends with five factories: four builders and the view model. No wiring
                // between them exists in this branch, because each definition calls only an empty
                // constructor.
                module.factory(definition = ::f5)

            }
            // Indices 25 to 27 return to the single view model factory pattern.
            25 -> {
                val it = dealsMyPointsModule
                fun f (scope: Scope, parameters: ParametersHolder): DealsMyPointsViewModel {
                    return DealsMyPointsViewModel()
                }

                module.factory(definition = ::f)

            }
            26 -> {
                val it = dealsMyPointsGlossaryModule
                fun f (scope: Scope, parameters: ParametersHolder): DealsMyPointsGlossaryViewModel {
                    return DealsMyPointsGlossaryViewModel()
                }

                module.factory(definition = ::f)

            }
            27 -> {
                val it = com.ralnotra.presentation.dealsproblemwithscanning.module
                fun f (scope: Scope, parameters: ParametersHolder): DealsProblemWithScanningViewModel {
                    return DealsProblemWithScanningViewModel()
                }

                module.factory(definition = ::f)

            }
            28 -> {
                val it = dealsRedemptionModule
                // Works the same way as the includes call in index 24, here with platformKoin, so
                // loading this module also brings in those definitions.
                module.includes(com.ralnotra.presentation.dealsredemption.platformKoin)

                fun f (scope: Scope, parameters: ParametersHolder): DealsRedemptionErrorHandler {
                    return DealsRedemptionErrorHandler()
                }

                module.factory(definition = ::f)

                fun f2 (scope: Scope, parameters: ParametersHolder): DealsRedemptionViewModel {
                    return DealsRedemptionViewModel()
                }

                module.factory(definition = ::f2)

                fun f3 (scope: Scope, parameters: ParametersHolder): RedemptionTypeSelectionBuilder {
                    return RedemptionTypeSelectionBuilder()
                }

                // Index 28 registers three factories: the error handler, the view model and the
                // selection builder are each built new on every request, with nothing passed
                // between them.
                module.factory(definition = ::f3)

            }
            else -> {
                val it = dealsRedemptionDetailsModule
                fun f (scope: Scope, parameters: ParametersHolder): DealsRedemptionDetailsViewModel {
                    return DealsRedemptionDetailsViewModel()
                }

                // This fallback covers every index outside 0 to 28. For example, both
                // KoinModuleRegistrar(29) and KoinModuleRegistrar(-1) add exactly one factory, for
                // DealsRedemptionDetailsViewModel.
                module.factory(definition = ::f)

            }
        }
    }
}
