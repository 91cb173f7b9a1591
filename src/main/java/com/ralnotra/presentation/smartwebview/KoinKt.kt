@file:JvmName("KoinKt")

package com.ralnotra.presentation.smartwebview

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module

val smartWebViewModuleInjection: Module = module {
    viewModelOf(::SmartWebViewViewModelImpl)
    // Requests for the interface resolve through the implementation's definition, so constructor
    // wiring lives in one place.
    factory<SmartWebViewViewModel> {
        get<SmartWebViewViewModelImpl>()
    }

    // Plugins are factories, so each injection builds a fresh instance; every get() resolves by
    // parameter type, so the counts must match the constructors.
    factory<FacebookAuthPlugin> { FacebookAuthPlugin(get(), get(), get(), get(), get()) }
    factory<GoogleSignInPlugin> { GoogleSignInPlugin(get(), get(), get(), get(), get()) }
    factory<LocationPlugin> { LocationPlugin(get(), get(), get()) }
    factory<MapsPlugin> { MapsPlugin(get(), get()) }
    factory<WriteImageToGalleryPlugin> { WriteImageToGalleryPlugin(get(), get(), get(), get()) }
    factory<NavigationPlugin> { NavigationPlugin(get(), get(), get(), get())}
    factory<ReadFromGalleryPlugin> { ReadFromGalleryPlugin(get(), get(), get(), get()) }
    factory<ReadFromCameraPlugin> { ReadFromCameraPlugin(get(), get(), get(), get()) }
    factory<ReadFromFilePlugin> { ReadFromFilePlugin(get(), get(), get(), get()) }
    factory<SharePlugin> { SharePlugin(get(), get(), get()) }
    factory<StoragePlugin> { StoragePlugin(get(), get(), get()) }
    factory<TabsPlugin> { TabsPlugin(get(), get(), get(), get()) }
    factory<IdentityPlugin> { IdentityPlugin(get(), get(), get()) }
    // Its get() must resolve to a Map of PluginType to SmartWebViewPlugin; a type missing from
    // that map is reported as not found at runtime.
    factory<PluginHandler> { PluginHandlerImpl(get()) }
    factory<JsBridgeJavascriptBuilder> { JsBridgeMessageBuilderImpl(get()) }
    factory<EventDispatcher> { EventDispatcherImpl(get(), get()) }
    factory<DeepLinkPlugin> { DeepLinkPlugin(get(), get(), get()) }
    factory<PermissionsPlugin> { PermissionsPlugin(get(), get(), get()) }
    factory<GooglePayPlugin> { GooglePayPlugin(get(), get(), get()) }
}
