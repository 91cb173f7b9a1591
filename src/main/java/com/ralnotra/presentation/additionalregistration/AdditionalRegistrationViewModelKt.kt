@file:JvmName("AdditionalRegistrationViewModelKt")

package com.ralnotra.presentation.additionalregistration

import com.telnevel.revolver.Emitter

/**
 * Alias for the emitter of this screen: AdditionalRegistrationState states and AdditionalRegistrationEffect effects.
 */
typealias AdditionalRegistrationEmitter = Emitter<AdditionalRegistrationState, AdditionalRegistrationEffect>
