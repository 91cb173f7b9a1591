/*
 * Lets a RevolverErrorHandler be called like a function, forwarding the throwable and emitter to
 * handleError.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler

class ErrorHandlerRef(private val receiver: RevolverErrorHandler) {
    suspend operator fun invoke(throwable: Throwable, emitter: Emitter) = receiver.handleError(throwable, emitter)
}
