@file:JvmName("KoinKt")

package com.ralnotra.presentation.reportanissue

import com.KoinModuleDefinition
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Shared Koin module for report-an-issue. Built with the same argument as
 * reportAnIssuePlatformInjection.
 */
public val reportAnIssueModuleInjection: Module = module(moduleDeclaration = KoinModuleDefinition(16))
