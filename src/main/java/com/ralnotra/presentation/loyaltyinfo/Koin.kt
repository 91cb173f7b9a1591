package com.ralnotra.presentation.loyaltyinfo

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Empty module: it can be included, but it provides no bindings.
 */
private val loyaltyInfoModule = module {}

fun getLoyaltyInfoInjection(): Module = loyaltyInfoModule
