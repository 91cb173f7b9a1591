@file:JvmName("KoinKt")

package com.ralnotra.presentation.additionalregistration

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * viewModelOf resolves every constructor parameter from Koin, so each needs a definition.
 */
val additionalRegistrationModuleInjection: Module = module {
    viewModelOf(::AdditionalRegistrationViewModel)
}
