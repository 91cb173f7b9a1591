@file:JvmName("Koin_androidKt")

package com.ralnotra.presentation.reportanissue

import com.KoinModuleDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Platform Koin module for report-an-issue. Pairs with reportAnIssueModuleInjection through the
 * same argument.
 */
public val reportAnIssuePlatformInjection: Module = module(moduleDeclaration = KoinModuleDispatcher(16))
