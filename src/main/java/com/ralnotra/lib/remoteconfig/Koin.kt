/*
 * Koin modules that bind RemoteConfig and FeatureToggles, plus a lookup that picks a named binding
 * by whether a feature is enabled.
 */
package com.ralnotra.lib.remoteconfig

import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

public val remoteConfigInjection: Module =
    module {
        // Each resolution builds a new RemoteConfigImpl, so its provider and Json must be
        // resolvable from the container.
        factory<RemoteConfig> {
            RemoteConfigImpl(
                provider = get(),
                jsonHandler = get(),
            )
        }
    }

public fun featureTogglesInjection(features: Map<FeatureToggle, Boolean>): Module = module {
    factory<FeatureToggles> {
        FeatureTogglesImpl(
            remoteConfig = get(),
            features = features,
        )
    }
}

/**
 * Reads the feature state at call time and resolves the binding named by koinKey for that state,
 * so each state needs its own named definition.
 */
public inline fun <reified T> Scope.getNamedKoinForFeature(feature: FeatureToggle): T {
    val isFeatureEnabled = get<FeatureToggles>().isFeatureEnabled(feature)
    val named = named(feature.koinKey(isFeatureEnabled))
    return get(named)
}
