package com

import org.koin.core.Koin
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The Koin scope of one ME API space (its definitions are declared under the space's name), shared
 * by every class that asks for the same scope id.
 */
fun createScope(spaceName: String, koin: Koin, scopeId: String): Scope = koin.getOrCreateScope(scopeId, named(spaceName))
