package com.ralnotra.repository.service

import org.koin.dsl.module

/**
 * Koin dependencies required by the service repository
 */
val serviceRepositoryInjection = module {
    // Brings the platform clock binding and the repository bindings into one module.
    includes(
        platformModule,
        repositoryModule
    )
}
