package com.ralnotra.presentation.error

import com.ralnotra.presentation.error.utils.ErrorMessageBuilder
import com.ralnotra.presentation.error.utils.ErrorMessageBuilderImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A new instance is created per injection. FirebaseAnalytics comes from the analytics library
 * module.
 */
val errorModulePlatformInjection: Module = module {
    factory<ErrorMessageBuilder> { ErrorMessageBuilderImpl(get()) }
}
