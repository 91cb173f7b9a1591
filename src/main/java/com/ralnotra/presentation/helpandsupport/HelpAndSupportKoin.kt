/*
 * Defines an empty Koin module, so loading it registers no definitions.
 */
package com.ralnotra.presentation.helpandsupport

import org.koin.dsl.module

val helpAndSupportPresentationModelsInjection = module {}
