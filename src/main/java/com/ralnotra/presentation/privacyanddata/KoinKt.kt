@file:JvmName("KoinKt")

package com.ralnotra.presentation.privacyanddata

import com.KoinModuleDefinition
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Shared Koin module for privacy and data, declared through KoinModuleDefinition.
 */
public val privacyAndDataInjection: Module = module(moduleDeclaration = KoinModuleDefinition(12))
