@file:JvmName("AdditionalRegistrationViewModelKt")

package com.ralnotra.presentation.additionalregistration

import com.telnevel.revolver.Emitter

/**
 * Alias for emitting states; only AdditionalRegistrationState subclasses can be sent.
 */
typealias AdditionalRegistrationEmitter = Emitter<AdditionalRegistrationState>
