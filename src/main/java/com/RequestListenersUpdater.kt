/*
 * Suspend callable that pushes a fixed list of request listeners to a camera graph's listener
 * holder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.camera.camera2.pipe.Request
import androidx.camera.camera2.pipe.core.Token
import androidx.camera.camera2.pipe.internal.CameraGraphRequestListenersImpl

class RequestListenersUpdater(
    private val listenerImpl: CameraGraphRequestListenersImpl,
    private val requestListeners: List<Request.Listener>
) {
    /**
     * The token is not read; each call forwards the same list captured at construction.
     */
    public suspend operator fun invoke(token: Token) {
        listenerImpl.b.updateRequestListeners(requestListeners)
    }
}
