/*
 * Declares the shared error-handling bindings as factories, so each injection gets a fresh
 * instance. It pulls in the platform module for the message builder. The error handler definition
 * needs one runtime parameter, the generic-state function, which each screen's module supplies.
 */
package com.ralnotra.presentation.error

import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder
import com.ralnotra.presentation.error.utils.CrashlyticsLoggingPluginBuilderImpl
import com.ralnotra.presentation.error.utils.ErrorCodeMapper
import com.ralnotra.presentation.error.utils.ErrorCodeMapperImpl
import com.ralnotra.presentation.error.utils.ErrorTimerContentBuilder
import com.ralnotra.presentation.error.utils.ErrorTimerContentBuilderImpl
import com.telnevel.revolver.RevolverEffect
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverState
import kotlin.time.Clock
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The handler definition reads createGenericErrorState from params, so callers must resolve it
 * with parametersOf, as the delivery phone module does.
 */
val errorModuleInjection: Module = module {
    // The included module provides ErrorMessageBuilder, which DefaultErrorHandler's constructor
    // requires.
    includes(errorModulePlatformInjection)
    factory<ErrorCodeMapper> { ErrorCodeMapperImpl() }
    factory<CrashlyticsLoggingPluginBuilder> { CrashlyticsLoggingPluginBuilderImpl(get()) }
    // Clock.System gives the timer builder real wall-clock time for throttling countdowns.
    factory<ErrorTimerContentBuilder> { ErrorTimerContentBuilderImpl(get(), Clock.System) }
    // Bound as the handler type the view models ask for.
    factory<RevolverErrorHandler<RevolverState, RevolverEffect, Throwable>> { params ->
        DefaultErrorHandler(
            featureToggles = get(),
            authenticationHandler = get(),
            c3AuthenticationHandler = get(),
            crashlytics = get(),
            firebaseAnalytics = get(),
            errorCodeMapper = get(),
            errorMessageBuilder = get(),
            errorTimerContentBuilder = get(),
            createGenericErrorState = params.get()
        )
    }
}
