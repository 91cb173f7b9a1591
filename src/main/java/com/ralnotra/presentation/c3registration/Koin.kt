package com.ralnotra.presentation.c3registration

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Holds no definitions, so loading this module adds no bindings.
 */
val c3RegistrationModuleInjection: Module = module {
}
