package com.ralnotra.lib.jwt

import org.koin.dsl.module

/**
 * This module declares no definitions.
 */
val jwtLibInjections = module {
}
