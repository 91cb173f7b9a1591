/*
 * Provides the Android-side bindings that the market module includes: an OkHttp-backed Ktor
 * engine, the text-direction source and one shared Json configuration.
 */
package com.ralnotra.repository.market

import com.ralnotra.repository.market.datasources.TextDirectionDataSource
import com.ralnotra.repository.market.datasources.TextDirectionDataSourceImpl
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.serialization.json.Json
import org.koin.core.module.Module
import org.koin.dsl.module

public val platformKoinModule: Module =
    module {
        single<HttpClientEngine> { OkHttp.create() }
        factory<TextDirectionDataSource> { TextDirectionDataSourceImpl() }
        single<Json> {
            Json {
                // With encodeDefaults, properties left at their default values are still written
                // when encoding.
                encodeDefaults = true
            }
        }
    }
