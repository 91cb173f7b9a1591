/*
 * Declares the Koin module that wires the smart WebView feature together. Every binding here is a
 * factory, so each injection builds fresh instances. The view model receives the JavaScript
 * builder, plugin handler, plugin helper, URL validator and repositories. The plugin handler is
 * built with a map from each PluginType to its plugin instance. Unqualified get() calls resolve by
 * type from this or any other loaded module.
 */
@file:JvmName("KoinKt")

package com.ralnotra.presentation.smartwebview

import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.presentation.smartwebview.models.PluginType
import com.ralnotra.presentation.smartwebview.plugins.appbar.AppBarPlugin
import com.ralnotra.presentation.smartwebview.plugins.deals.DealsPlugin
import com.ralnotra.presentation.smartwebview.plugins.location.LocationPlugin
import com.ralnotra.presentation.smartwebview.plugins.offeractivation.OfferActivationPlugin
import com.ralnotra.presentation.smartwebview.plugins.offers.OffersPlugin
import com.ralnotra.presentation.smartwebview.plugins.restaurant.RestaurantPlugin
import com.ralnotra.presentation.smartwebview.plugins.scanner.ScannerPlugin
import com.ralnotra.presentation.smartwebview.plugins.system.SystemPlugin
import com.ralnotra.presentation.smartwebview.plugins.user.UserPlugin
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val smartWebViewModuleInjection: Module = module {
    factory {
        // The error handler is requested with the SmartWebViewState::GenericError function
        // reference passed as a Koin parameter, so its own factory receives that reference when it
        // is built.
        SmartWebViewViewModel(
            jsBridgeMessageBuilder = get(),
            firebaseAnalytics = get(),
            navigation = get(),
            navigationLinkMapper = get(),
            pluginHandler = get(),
            pluginHelper = get(),
            smartWebViewRepository = get(),
            urlValidator = get(),
            dealsRepository = get(),
            errorHandler = get { parametersOf(SmartWebViewState::GenericError) }
        )
    }
    factory<SmartWebViewRemoteConfigDataSource> { SmartWebViewRemoteConfigDataSourceImpl(get()) }
    factory<PluginHelper> { PluginHelperImpl() }
    factory<SmartWebViewUrlValidator> { SmartWebViewUrlValidatorImpl(get()) }
    // Because PluginHelper is also a factory, this builder gets its own PluginHelperImpl instead
    // of sharing the view model's. PluginHelperImpl keeps no state, so the output is the same
    // either way.
    factory<JsBridgeJavascriptBuilder> { JsBridgeMessageBuilderImpl(get()) }
    // Each plugin is also given its own PluginType, which PluginHandlerImpl copies into
    // PluginHandlerResult. The map key and the constructor argument must match, or onResult
    // lookups and the reported types will disagree.
    factory<PluginHandler> {
        PluginHandlerImpl(
            mapOf(
                PluginType.System to SystemPlugin(
                    marketStateHolder = get(),
                    deviceIdRepository = get(),
                    deviceInfo = get<PlatformConfiguration>().deviceInfo,
                    pluginHelper = get(),
                    pluginType = PluginType.System,
                    accountRepository = get()
                ),
                PluginType.User to UserPlugin(get(), get(), get(), get(), get(), get(), PluginType.User),
                PluginType.Deals to DealsPlugin(get(), get(), get(), get(), PluginType.Deals),
                PluginType.OfferActivation to OfferActivationPlugin(get(), get(), get(), PluginType.OfferActivation),
                PluginType.Offers to OffersPlugin(get(), get(), get(), PluginType.Offers),
                PluginType.Scanner to ScannerPlugin(get(), get(), PluginType.Scanner),
                PluginType.AppBar to AppBarPlugin(get(), PluginType.AppBar),
                PluginType.Location to LocationPlugin(get(), get(), get(), PluginType.Location),
                PluginType.Restaurant to RestaurantPlugin(get(), get(), get(), PluginType.Restaurant)
            )
        )
    }
}
