/*
 * Declares the navigation library's Koin bindings and exposes them through
 * getNavigationLibInjection so the app can load them.
 */
package com.ralnotra.lib.navigation

import com.ralnotra.lib.navigation.linkmapper.ExternalLinkMapper
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapperImpl
import com.ralnotra.lib.navigation.linkmapper.QuavazaLinkMapper
import com.ralnotra.lib.navigation.utils.RouteParametersSerializer
import com.ralnotra.lib.navigation.utils.RouteParametersSerializerImpl
import com.ralnotra.lib.navigation.utils.UrlParameterSerializer
import com.ralnotra.lib.navigation.utils.UrlParameterSerializerImpl
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

private val navigationLibModule = module {
    // One shared KmmRouteBuilderImpl, also resolvable as KmmRouteBuilder; its serializer comes
    // from the factory below.
    singleOf(::KmmRouteBuilderImpl) {
        bind<KmmRouteBuilder>()
    }
    // Factories create a new instance on each injection, so these serializers and mappers are not
    // shared.
    factory<RouteParametersSerializer> { RouteParametersSerializerImpl() }
    factory<UrlParameterSerializer> { UrlParameterSerializerImpl() }
    // Its three constructor arguments are resolved by type from the loaded modules.
    factory { QuavazaLinkMapper(get(), get(), get()) }
    factory { ExternalLinkMapper() }
    // The app's own links are tried before the external ones.
    factory<NavigationLinkMapper> { NavigationLinkMapperImpl(listOf(get<QuavazaLinkMapper>(), get<ExternalLinkMapper>())) }
}

/**
 * Returns the same module instance on every call.
 */
fun getNavigationLibInjection(): Module = navigationLibModule
