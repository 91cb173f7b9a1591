/*
 * Holds the paused state of a camera-permission check. On resume it stores the result and calls
 * hasCameraPermission again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.lib.permissions.PermissionHandler
import com.ralnotra.lib.permissions.hasCameraPermission

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CameraPermissionContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var label: Int = 0
    var lock: Any? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this as a resumption, so the re-entered call continues from
        // label and result.
        this.label = label or Int.MIN_VALUE
        return (PermissionHandler::hasCameraPermission as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
