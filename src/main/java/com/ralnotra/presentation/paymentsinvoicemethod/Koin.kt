/*
 * Registers with Koin the validation helpers and the view model for the invoice method screen.
 * Each definition is a factory, so every request builds a fresh instance rather than sharing one.
 * The validators and the view model get their collaborators by type from the Koin graph when they
 * are created.
 */
package com.ralnotra.presentation.paymentsinvoicemethod

import com.ralnotra.presentation.paymentsinvoicemethod.utils.InvoiceFieldEditedValidator
import com.ralnotra.presentation.paymentsinvoicemethod.utils.InvoiceFieldEditedValidatorImpl
import com.ralnotra.presentation.paymentsinvoicemethod.utils.InvoiceFormSubmitValidator
import com.ralnotra.presentation.paymentsinvoicemethod.utils.InvoiceFormSubmitValidatorImpl
import com.ralnotra.presentation.paymentsinvoicemethod.utils.InvoiceInputFieldHelper
import com.ralnotra.presentation.paymentsinvoicemethod.utils.InvoiceInputFieldHelperImpl
import com.ralnotra.presentation.paymentsinvoicemethod.utils.validation.Validation
import com.ralnotra.presentation.paymentsinvoicemethod.utils.validation.ValidationImpl
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val paymentsInvoiceMethodInjection: Module = module {
    factory<Validation> { ValidationImpl() }
    factory<InvoiceInputFieldHelper> { InvoiceInputFieldHelperImpl() }
    // The single get() argument is resolved from the constructor's parameter type.
    factory<InvoiceFormSubmitValidator> { InvoiceFormSubmitValidatorImpl(get()) }
    factory<InvoiceFieldEditedValidator> { InvoiceFieldEditedValidatorImpl(get()) }
    factory {
        // Navigation, the repositories and the payments provider are not bound in this module, so
        // another loaded module must supply them or creation fails. The error handler is resolved
        // with PaymentsInvoiceMethodState::GenericError passed in through parametersOf.
        PaymentsInvoiceMethodViewModel(
            navigation = get(),
            paymentsRepository = get(),
            editedFieldValidator = get(),
            submittedFieldValidation = get(),
            mopPaymentsProvider = get(),
            invoiceInputFieldHelper = get(),
            remoteStringRepository = get(),
            errorHandler = get { parametersOf(PaymentsInvoiceMethodState::GenericError) }
        )
    }
}
