package com.ralnotra.presentation.partnerinformation

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val partnerInformationModule = module {
    // factoryOf creates a new view model on every injection; no instance is shared.
    factoryOf(::PartnerInformationViewModel)
}

/**
 * Returns the Koin module of the partner information feature.
 **/ 
fun getPartnerInformationModuleInjection(): Module {
   return partnerInformationModule
}
