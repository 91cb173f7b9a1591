/*
 * Registers a Koin module that builds ResetPasswordViewModel from dependencies resolved in the
 * graph; getResetPasswordModuleInjection hands back that same private module instance.
 */
package com.ralnotra.presentation.resetpassword

import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

private val resetPasswordModule: Module =
   module {
      viewModel {
          // The error handler is resolved with the GenericError constructor reference as its Koin
          // parameter.
          ResetPasswordViewModel(
              accountRepository = get(),
              navigation = get(),
              remoteStrings = get(),
              analytics = get(),
              submitEntryValidator = get(),
              errorHandler = get { parametersOf(ResetPasswordState::GenericError) }
          )
      }
   }

fun getResetPasswordModuleInjection(): Module = resetPasswordModule
