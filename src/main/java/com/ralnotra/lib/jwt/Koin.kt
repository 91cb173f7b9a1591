package com.ralnotra.lib.jwt

import com.ralnotra.core.json.API_JSON_HANDLER
import org.koin.dsl.module

/**
 * The decoder reads tokens with the shared API JSON handler.
 */
val jwtLibInjections = module {
    factory { JwtDecoder(API_JSON_HANDLER) }
}
