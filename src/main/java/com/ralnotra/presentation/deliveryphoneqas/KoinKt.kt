package com.ralnotra.presentation.deliveryphoneqas

import com.ralnotra.presentation.error.DefaultErrorHandler
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val deliveryPhoneQasModuleInjection: Module = module {
    factory<DeliveryPhoneQasViewModel> {
        // The error handler takes its state factory as a parameter, so every handled error reaches
        // this screen as GenericError.
        DeliveryPhoneQasViewModel(
            deliveryPhoneNumberRepository = get(),
            errorHandler = get<DefaultErrorHandler> { parametersOf(DeliveryPhoneQasState::GenericError) },
        )
    }
}
