package com.ralnotra.presentation.marketpickerlist

import com.KoinModuleBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * With createdAtStart = false, definitions are built only when first requested.
 */
private val marketPickerListModule = module(createdAtStart = false, moduleDeclaration = KoinModuleBuilder(18))

/**
 * Returns the same private module instance on every access.
 */
val marketPickerListModuleInjection: Module
        get() = marketPickerListModule
