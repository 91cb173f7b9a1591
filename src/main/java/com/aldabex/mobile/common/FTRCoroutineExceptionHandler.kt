package com.aldabex.mobile.common

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler of the SDK that handles internal exceptions by logging them under certain tag
 */
class FTRCoroutineExceptionHandler(val tag: String = "AldabexCoroutineExceptionHandler") :
    CoroutineExceptionHandler {

    /**
     * Must be CoroutineExceptionHandler.Key so context lookup finds this handler.
     */
    override val key: CoroutineContext.Key<*>
        get() = CoroutineExceptionHandler.Key

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception is logged with its stack trace and not rethrown.
        SDKLogger.e(tag, exception.message, exception, true)
    }
}
