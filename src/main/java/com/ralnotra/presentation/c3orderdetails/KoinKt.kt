/*
 * Declares the Koin module that wires the order details screen. JvmName sets the Java class name
 * for this file's top-level members.
 */
@file:JvmName("KoinKt")

package com.ralnotra.presentation.c3orderdetails

import com.ralnotra.presentation.c3orderdetails.utils.C3OrderDetailsContentBuilder
import com.ralnotra.presentation.c3orderdetails.utils.C3OrderDetailsContentBuilderImpl
import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val c3OrderDetailsInjection: Module = module {
    // A factory, so each resolution gets a new builder, exposed under its interface type.
    factory<C3OrderDetailsContentBuilder> { C3OrderDetailsContentBuilderImpl() }
    factory {
        // Dependencies are resolved from the graph. The error handler receives the GenericError
        // constructor as a parameter.
        C3OrderDetailsViewModel(
            orderRepository = get(),
            restaurantRepository = get(),
            mopAccountProvider = get(),
            consentStateHolder = get(),
            navigation = get(),
            contentBuilder = get(),
            errorHandler = get { parametersOf(C3OrderDetailsState::GenericError) }
        )
    }
}
