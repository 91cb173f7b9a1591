package com.ralnotra.presentation.privacyanddata

import com.KoinModuleDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Android Koin Module that connects PrivacyAndDataConsentsBuilder interface to Android Privacy and Data Consents builder
 **/

public val platformPrivacyAndDataConsentsBuilderInjection: Module =
                module(moduleDeclaration = KoinModuleDispatcher(15))
