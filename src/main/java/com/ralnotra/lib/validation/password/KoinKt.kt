/*
 * Koin module that binds the validator interface to one shared implementation instance, exposed
 * publicly.
 */
package com.ralnotra.lib.validation.password

import org.koin.core.module.Module
import org.koin.dsl.module

private val validationLibModule = module {
    single<InternalPasswordValidator> {
        InternalPasswordValidatorImpl()
    }
}

val validationLibInjection: Module
    get() = validationLibModule
