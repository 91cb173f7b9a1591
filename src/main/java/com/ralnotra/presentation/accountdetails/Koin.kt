package com.ralnotra.presentation.accountdetails

import com.KoinModuleInitializer
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module for the account details presentation layer
 * */
private val accountDetailsModule = module(createdAtStart = false,
    moduleDeclaration = KoinModuleInitializer::presentationModule,
)

/**
 * Public access to the account details Koin module
 */
val accountDetailsModuleInjection: Module get() = accountDetailsModule
