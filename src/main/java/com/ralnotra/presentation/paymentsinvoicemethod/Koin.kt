package com.ralnotra.presentation.paymentsinvoicemethod

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Registers the invoice method view model with its confirm and cancel use cases.
 */
val paymentsInvoiceMethodInjection: Module = module {
    viewModel<PaymentsInvoiceMethodViewModel>()
    useCase<ConfirmPaymentsInvoiceMethodOptionUseCase>()
    useCase<CancelPaymentsInvoiceMethodUseCase>()
}
