/*
 * Declares the app module's Koin singletons, each created once on first lookup. These cover the
 * security data provider, the MopKoinSetup that MainActivity fetches for activity results and new
 * intents, and the init and debug components injected there. They also include a link resolver
 * provider built from two resolvers, and a shared image loader.
 */
package com.ralnotra.mobileapp

import coil.ImageLoader
import com.ralnotra.compose.integration.MopInitComponent
import com.ralnotra.mobileapp.providers.DebugInfoProvider
import com.ralnotra.mobileapp.providers.DebugInfoProviderImpl
import com.ralnotra.mobileapp.providers.deeplinks.FirebaseUniversalLinkResolver
import com.ralnotra.mobileapp.providers.deeplinks.MEDSUniversalLinkResolver
import com.ralnotra.mobileapp.providers.deeplinks.UniversalLinkResolverProvider
import com.ralnotra.mobileapp.security.AkamaiDataProviderImpl
import com.ralnotra.mobileapp.util.MopAppBuildConfigImpl
import com.ralnotra.presentation.initialization.models.AkamaiProvider
import mcdonalds.app.MopKoinSetup
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val koinModule: Module = module {
    single<AkamaiProvider> { AkamaiDataProviderImpl(androidApplication()) }
    single { MopKoinSetup(androidApplication(), MopAppBuildConfigImpl()) }
    single { MopInitComponent() }
    single<DebugInfoProvider> { DebugInfoProviderImpl(androidContext()) }
    single { UniversalLinkResolverProvider(FirebaseUniversalLinkResolver(), MEDSUniversalLinkResolver()) }
    // The image loader uses whatever OkHttpClient is registered elsewhere in Koin, resolved when
    // the loader is built.
    single { ImageLoader.Builder(androidContext()).okHttpClient { get<OkHttpClient>() }.build() }
}

/**
 * Returns the same module instance on every call.
 */
fun getQuavaza3KoinModule(): Module {
    return koinModule
}
