/*
 * Calls the handler's login as a three-argument suspend function, with every argument null.
 */
package com

import com.ralnotra.presentation.c3authhandler.C3AuthHandlerImpl

class LoginContinuation3(private val handler: C3AuthHandlerImpl) {
    suspend fun run() = (handler::login as suspend (Any?, Any?, Any?) -> Any?)(null, null, null)
}
