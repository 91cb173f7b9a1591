/*
 * Suspends while CaptureSessionState's internal accessor tries to create a capture session. It
 * returns that accessor's immediate result or the value it later resumes with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.camera2.pipe.compat.CaptureSessionState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun tryCreateCaptureSessionContinuation(state: CaptureSessionState): Any? {
    // The accessor takes the continuation explicitly.
    return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        CaptureSessionState.`_access$tryCreateCaptureSession`(state, continuation)
    }
}
