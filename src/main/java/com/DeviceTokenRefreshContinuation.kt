@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.authentication.utils.PlexureDeviceTokenHandlerImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for `PlexureDeviceTokenHandlerImpl.refreshAccessToken`; resumes it with this
 * continuation and null arguments.
 */
class DeviceTokenRefreshContinuation(
    val tokenHandler: PlexureDeviceTokenHandlerImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * These fields hold refreshAccessToken's state between suspensions; this class only writes
     * fourthArg and resultFlags.
     */
    var firstArg: Any? = null
    var secondArg: Any? = null
    var thirdArg: Any? = null
    var fourthArg: Result<Any?> = Result.success(null)

    var resultFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.fourthArg = result
        // Sets the sign bit while keeping other flag bits. Both value arguments passed below are
        // always null.
        this.resultFlags = resultFlags or 0x80000000.toInt()
        // Passes this continuation straight to refreshAccessToken so it resumes from the saved state.
        return (PlexureDeviceTokenHandlerImpl::refreshAccessToken
            as (PlexureDeviceTokenHandlerImpl, Any?, Any?, Continuation<Any?>) -> Any?)(tokenHandler, null, null, this)
    }
}
