/*
 * Registers the MFA view model with Koin, resolving every constructor argument from the container.
 */
package com.ralnotra.presentation.mfa

import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val mfaModuleInjection: Module = module {
    viewModel { MfaViewModel(
            accountMerchantIdUpdater = get(),
            accountRepository = get(),
            authenticationRepository = get(),
            firebaseAnalytics = get(),
            initializationRepository = get(),
            authenticationHandler = get(),
            navigation = get(),
            remoteStringRepository = get(),
            validator = get(),
            errorHandler = get { parametersOf(MfaState::GenericError) }
        ) }
}
