/*
 * Calls the handler's handleError with two null arguments through a cast to a two-argument suspend
 * function type, and returns its result.
 */
package com

import com.ralnotra.presentation.error.DefaultErrorHandler

public suspend fun DefaultErrorHandler.ErrorHandlerContinuation() = (this::handleError as suspend (Any?, Any?) -> Any?)(null, null)
