package com.ralnotra.repository.authentication

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Both modules are empty and declare no definitions.
 */
val repositoryModule = module {
}

val authenticationRepositoryModule: Module = module {}

/**
 * Returns the same module instance on every call.
 */
fun getAuthenticationRepositoryInjection(): Module {
    return authenticationRepositoryModule
}
