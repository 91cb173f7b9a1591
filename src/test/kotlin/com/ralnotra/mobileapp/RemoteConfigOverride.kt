package com.ralnotra.mobileapp

import com.ralnotra.lib.remoteconfig.RemoteConfigProvider
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * The remote config as a market sets it: the keys in [on] turned on, the [strings] and [longs] given these values, every other key as
 * the app's config holds it. Loaded into Koin, so it reaches what is built after it.
 */
fun overrideRemoteConfig(on: Set<String> = emptySet(), strings: Map<String, String> = emptyMap(), longs: Map<String, Long> = emptyMap()) {
    val config = GlobalContext.get().get<RemoteConfigProvider>()
    loadKoinModules(module {
        single<RemoteConfigProvider> {
            object : RemoteConfigProvider by config {
                override fun getBoolean(key: String) = key in on || config.getBoolean(key)
                override fun getString(key: String) = strings[key] ?: config.getString(key)
                override fun getLong(key: String) = longs[key] ?: config.getLong(key)
            }
        }
    })
}
