package com.ralnotra.presentation.resetpassword

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

private val resetPasswordModule: Module =
   module {
      // viewModelOf resolves every constructor parameter from Koin, so each must be registered.
      viewModelOf(::ResetPasswordViewModel)
   }

fun getResetPasswordModuleInjection(): Module = resetPasswordModule
