package com.ralnotra.presentation.dealsredemptiondetails

import com.KoinModuleRegistrar
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Not created at start, so its singletons are built on first injection.
 */
public val dealsRedemptionDetailsModule: Module = module(
      createdAtStart = false,
      moduleDeclaration = KoinModuleRegistrar(29)
    )

public fun getDealsRedemptionDetailsModuleInjection(): Module {
    return dealsRedemptionDetailsModule;
}
