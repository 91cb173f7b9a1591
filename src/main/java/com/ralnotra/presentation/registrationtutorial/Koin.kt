package com.ralnotra.presentation.registrationtutorial

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Declares no bindings, but is still exposed for module registration.
 */
private val registrationTutorialModule: Module = module {

}

fun getRegistrationTutorialModuleInjection(): Module = registrationTutorialModule
