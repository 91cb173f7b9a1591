/*
 * Runs one of thirty small tasks, chosen by the index fixed at construction, on a single untyped
 * argument. Indexes 0, 1 and 7 return a value: a pair's second element, a JavaScript object entry
 * or a JSON object member. Indexes 2 to 6 and 8 set up kotlinx.serialization builders, and 9
 * upward add Koin definitions to a module; all of these return Unit. The instance keeps no state
 * besides the index, so one instance can be called any number of times. The suppressed diagnostics
 * let the file reach library declarations that are not public, such as printQuoted and
 * JsonElementSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.fragment.app.FragmentFactory
import app.gmal.mop.javascript.JavascriptName
import app.gmal.mop.javascript.JavascriptValue
import com.ralnotra.lib.logging.CrashlyticsAntilog
import com.ralnotra.lib.logging.KoinLogger
import com.ralnotra.presentation.preregistration.PreRegistrationViewModel
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataViewModel
import com.ralnotra.presentation.privacyanddata.platformPrivacyAndDataConsentsBuilderInjection
import com.ralnotra.presentation.profile.ProfileViewModel
import com.ralnotra.presentation.registration.RegistrationViewModel
import com.ralnotra.presentation.registrationtutorial.RegistrationTutorialViewModel
import com.ralnotra.presentation.reportanissue.ReportAnIssueViewModel
import com.ralnotra.presentation.reportanissue.reportAnIssuePlatformInjection
import com.ralnotra.presentation.reportanissue.utils.ReportIssueUUIDGenerator
import com.ralnotra.presentation.resetpassword.ResetPasswordViewModel
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderViewModel
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantFinderBoundsHelper
import com.ralnotra.presentation.restaurantfinderdetails.RestaurantFinderDetailsViewModel
import com.ralnotra.presentation.restaurantfinderdetailsopeninghours.RestaurantFinderDetailsOpeningHoursViewModel
import com.ralnotra.presentation.restaurantfinderfilter.RestaurantFinderFilterViewModel
import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchViewModel
import com.ralnotra.presentation.scanner.ScannerViewModel
import com.ralnotra.presentation.scanner.datasources.ScannerRemoteConfigDataSource
import com.ralnotra.presentation.scanner.utils.LuhnCodeValidator
import com.ralnotra.presentation.secondaryworkspaceprevention.SecondaryWorkspacePreventionViewModel
import com.ralnotra.presentation.smartwebview.JsBridgeJavascriptBuilder
import com.ralnotra.presentation.smartwebview.PluginHandler
import com.ralnotra.presentation.smartwebview.PluginHelper
import com.ralnotra.presentation.smartwebview.SmartWebViewRemoteConfigDataSource
import com.ralnotra.presentation.smartwebview.SmartWebViewUrlValidator
import com.ralnotra.presentation.smartwebview.SmartWebViewViewModel
import com.ralnotra.presentation.tabbar.TabBarViewModel
import com.ralnotra.presentation.update.UpdateViewModel
import com.ralnotra.presentation.userReview.UserReviewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer
import kotlinx.serialization.json.defer
import kotlinx.serialization.json.internal.printQuoted
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.quavaza3.DefaultHeaderDecorator
import mcdonalds.dataprovider.loyalty.MOPDealRepository
import mcdonalds.dataprovider.payment.MopPaymentProvider
import mcdonalds.dataprovider.restaurants.MopRestaurantProvider
import mcdonalds.fake.account.KMMAccountRepository
import org.koin.androidx.fragment.android.KoinFragmentFactory
import org.koin.core.module.Module

/**
 * Dispatches by index between JSON builder configurations, serialization helpers
 * and Koin module definitions.
 */
class KoinModuleDefinition(val index: Int) : (Any?) -> Any? {
    /**
     * Each branch casts the argument to the type its index expects and throws ClassCastException
     * on anything else. Generic arguments such as Map.Entry key and value types are not checked at
     * runtime, so a wrong element type fails only when it is used.
     */
    override fun invoke(p1: Any?): Any? = when (index) {
        0 -> run {
            // Yields the pair's second element as a nullable CharSequence, so Pair(1, "b") gives
            // "b", Pair(1, null) gives null, and a non-text second element throws.
            with(p1 as Pair<*, *>) { second as CharSequence? }
        }
        1 -> run {
            // Puts the key's symbol inside square brackets, the computed-property form of a
            // JavaScript object literal, then ": " and the value's JavaScript text.
            with(p1 as Map.Entry<JavascriptName, JavascriptValue>) { "[" + key.asJavascriptSymbol() + "]: " + value.toJavascript() }
        }
        // Rejects malformed JSON syntax but skips unknown keys, and writes indented output that
        // includes properties still at their default values.
        2 -> run {
            (p1 as JsonBuilder).apply { ignoreUnknownKeys = true; isLenient = false; prettyPrint = true; encodeDefaults = true }
            // Returning Unit lets the builder branches stand in for configuration lambdas that
            // return nothing.
            Unit
        }
        3 -> run {
            (p1 as JsonBuilder).apply { ignoreUnknownKeys = true }
            Unit
        }
        // Turns off indentation, so output is compact on one line, and changes nothing else.
        4 -> run {
            (p1 as JsonBuilder).apply { prettyPrint = false }
            Unit
        }
        // Tolerates unknown keys on input and writes default-valued properties on output.
        5 -> run {
            (p1 as JsonBuilder).apply { ignoreUnknownKeys = true; encodeDefaults = true }
            Unit
        }
        // Describes JsonElement as five named elements, one for each subtype. Each child
        // descriptor sits behind defer so it is built only when first read; object and array
        // descriptors refer back to JsonElement, so building them eagerly here would recurse. The
        // element calls still reach the descriptor builder, because the inner apply only adds
        // JsonElementSerializer as a receiver.
        6 -> run {
            (p1 as ClassSerialDescriptorBuilder).apply { JsonElementSerializer.apply { element("JsonPrimitive", defer { JsonPrimitiveSerializer.descriptor }); element("JsonNull", defer { JsonNullSerializer.descriptor }); element("JsonLiteral", defer { JsonLiteralSerializer.descriptor }); element("JsonObject", defer { JsonObjectSerializer.descriptor }); element("JsonArray", defer { JsonArraySerializer.descriptor }) } }
            Unit
        }
        7 -> run {
            // printQuoted escapes the key and wraps it in quotes, and the value's string form is
            // its JSON text, so key a with JsonPrimitive(1) gives "a":1.
            with(p1 as Map.Entry<String, JsonElement>) { buildString { printQuoted(key); append(':'); append(value) } }
        }
        // Accepts loose syntax plus NaN and Infinity, encodes maps with non-primitive keys as
        // arrays, keeps the default class discriminator instead of array polymorphism, and writes
        // compact output with defaults included.
        8 -> run {
            (p1 as JsonBuilder).apply { encodeDefaults = true; isLenient = true; allowSpecialFloatingPointValues = true; allowStructuredMapKeys = true; prettyPrint = false; useArrayPolymorphism = false }
            Unit
        }
        // The first four singletons hand Koin instances that the existing injectors already hold,
        // so both paths share one object. The CoroutineScope runs on the IO dispatcher under a
        // SupervisorJob, so a failing child does not cancel its siblings. Each get() is resolved
        // by parameter type when the definition is first requested. MopPaymentProvider is a
        // factory, so every request builds a new one.
        9 -> run {
            (p1 as Module).apply { single<ConfigurationManager>{ PaymentKitDataProviderFactory.getInjector().configurationManager }; single<MOPDealRepository>{ mcdonalds.fake.DealRepositoryFactory.getInjector().mOPDealRepository }; single<AccountRepository>{ mcdonalds.fake.AccountRepositoryFactory.getInjector().mcdAccountRepository }; single<DefaultHeaderDecorator>{ DataProviderInjectorHolder.getInjector().defaultHeaderDecorator }; single<CoroutineScope>{ CoroutineScope(SupervisorJob() + Dispatchers.IO) }; single<KMMAccountRepository>{ KMMAccountRepository(get()) }; single<MopRestaurantProvider>{ MopRestaurantProvider(get()) }; factory<MopPaymentProvider>{ MopPaymentProvider(get()) } }
            Unit
        }
        // Inside the definition lambda, this is the resolving Koin scope, so the fragment factory
        // builds fragments with dependencies from that scope.
        10 -> run {
            (p1 as Module).apply { single<FragmentFactory>{ KoinFragmentFactory(this) }}
            Unit
        }
        // As a factory, each request builds a new view model. All six get() calls must find a
        // definition of the matching type in some loaded module, or resolution fails when the view
        // model is requested.
        11 -> run {
            (p1 as Module).apply { factory<PreRegistrationViewModel>{ PreRegistrationViewModel(get(), get(), get(), get(), get(), get()) } }
            Unit
        }
        // includes makes the platform consents module load together with this one, so its
        // definitions are there when PrivacyAndDataViewModel resolves its dependency.
        12 -> run {
            (p1 as Module).apply { includes(platformPrivacyAndDataConsentsBuilderInjection); factory<PrivacyAndDataViewModel>{ PrivacyAndDataViewModel(get()) } }
            Unit
        }
        13 -> run {
            (p1 as Module).apply { factory<ProfileViewModel>{ ProfileViewModel() } }
            Unit
        }
        14 -> run {
            (p1 as Module).apply { factory<RegistrationViewModel>{ RegistrationViewModel(get(), get(), get(), get(), get(), get(), get()) } }
            Unit
        }
        15 -> run {
            (p1 as Module).apply { factory<RegistrationTutorialViewModel>{ RegistrationTutorialViewModel(get()) } }
            Unit
        }
        // Pulls in the platform report-an-issue module. It also registers a factory for the UUID
        // generator, so each request gets a new generator.
        16 -> run {
            (p1 as Module).apply { includes(reportAnIssuePlatformInjection); factory<ReportIssueUUIDGenerator>{ ReportIssueUUIDGenerator() }; factory<ReportAnIssueViewModel>{ ReportAnIssueViewModel(get(), get(), get(), get(), get(), get(), get()) } }
            Unit
        }
        17 -> run {
            (p1 as Module).apply { factory<ResetPasswordViewModel>{ ResetPasswordViewModel(get()) } }
            Unit
        }
        // Both definitions are factories, so the helper and the view model, which takes seventeen
        // resolved arguments, are built new for each request.
        18 -> run {
            (p1 as Module).apply { factory<RestaurantFinderBoundsHelper>{ RestaurantFinderBoundsHelper(get(), get(), get()) }; factory<RestaurantFinderViewModel>{ RestaurantFinderViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            Unit
        }
        19 -> run {
            (p1 as Module).apply { factory<RestaurantFinderDetailsViewModel>{ RestaurantFinderDetailsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            Unit
        }
        20 -> run {
            (p1 as Module).apply { factory<RestaurantFinderDetailsOpeningHoursViewModel>{ RestaurantFinderDetailsOpeningHoursViewModel(get(), get()) } }
            Unit
        }
        // createdAtStart = false makes both singletons lazy, created on first request instead of
        // when Koin starts. KoinLogger receives one dependency resolved by type.
        21 -> run {
            (p1 as Module).apply { single<CrashlyticsAntilog>(createdAtStart = false){ CrashlyticsAntilog() }; single<KoinLogger>(createdAtStart = false){ KoinLogger(get()) } }
            Unit
        }
        22 -> run {
            (p1 as Module).apply { factory<RestaurantFinderFilterViewModel>{ RestaurantFinderFilterViewModel() } }
            Unit
        }
        23 -> run {
            (p1 as Module).apply { factory<RestaurantFinderSearchViewModel>{ RestaurantFinderSearchViewModel(get(), get()) } }
            Unit
        }
        // Registers the Luhn validator, the scanner remote-config source and the scanner view
        // model as factories, so none of them is shared between requests.
        24 -> run {
            (p1 as Module).apply { factory<LuhnCodeValidator>{ LuhnCodeValidator() }; factory<ScannerViewModel>{ ScannerViewModel(get(), get(), get(), get()) }; factory<ScannerRemoteConfigDataSource>{ ScannerRemoteConfigDataSource(get()) } }
            Unit
        }
        25 -> run {
            (p1 as Module).apply { factory<SecondaryWorkspacePreventionViewModel>{ SecondaryWorkspacePreventionViewModel(get()) } }
            Unit
        }
        // All six web-view definitions are factories. Their get() calls resolve afresh for each
        // request, so no web-view object is shared.
        26 -> run {
            (p1 as Module).apply { factory<SmartWebViewRemoteConfigDataSource>{ SmartWebViewRemoteConfigDataSource(get()) }; factory<SmartWebViewViewModel>{ SmartWebViewViewModel(get(), get(), get()) }; factory<PluginHelper>{ PluginHelper(get(), get()) }; factory<SmartWebViewUrlValidator>{ SmartWebViewUrlValidator(get()) }; factory<JsBridgeJavascriptBuilder>{ JsBridgeJavascriptBuilder() }; factory<PluginHandler>{ PluginHandler(get(), get(), get()) } }
            Unit
        }
        27 -> run {
            (p1 as Module).apply { factory<TabBarViewModel>{ TabBarViewModel() } }
            Unit
        }
        28 -> run {
            (p1 as Module).apply { factory<UpdateViewModel>{ UpdateViewModel(get(), get(), get(), get()) } }
            Unit
        }
        else -> run {
            (p1 as Module).apply { factory<UserReviewViewModel>{ UserReviewViewModel(get(), get(), get(), get(), get(), get(), get(), get()) } }
            // Any index outside 0 through 28, negative values included, reaches this branch. It
            // registers UserReviewViewModel with eight resolved arguments and returns Unit like
            // the other module branches.
            Unit
        }
    }
}
