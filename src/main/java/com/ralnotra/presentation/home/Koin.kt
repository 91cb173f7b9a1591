package com.ralnotra.presentation.home

import com.KoinModuleBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Built once at file load; every caller shares this same instance.
 */
public val homeModule: Module = module(moduleDeclaration = KoinModuleBuilder(10))

public fun getHomeModuleInjection(): Module {
    return homeModule;
}
