/*
 * Registers how Koin builds the delivery phone QAS view model: every dependency comes from the
 * graph except the error handler, which also needs a screen-specific parameter.
 */
package com.ralnotra.presentation.deliveryphoneqas

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val deliveryPhoneQasModuleInjection: Module = module {
    // A factory definition, so each injection creates a new view model rather than sharing one.
    factory<DeliveryPhoneQasViewModel> {
        // DeliveryPhoneQasState::GenericError is passed with parametersOf, and the error module's
        // handler definition reads it as createGenericErrorState, so handled errors become this
        // screen's own state.
        DeliveryPhoneQasViewModel(
            phoneNumberFormatter = get(),
            registrationFieldHelper = get(),
            marketStateHolder = get(),
            accountRepository = get(),
            accountStateHolder = get(),
            remoteStringRepository = get(),
            navigation = get(),
            errorHandler = get { parametersOf(DeliveryPhoneQasState::GenericError) }
        )
    }
}
