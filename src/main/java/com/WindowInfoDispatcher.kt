/*
 * Turns window info updates from the extensions Consumer2 interface into calls on the controller's
 * registered wrappers, which it takes from map d while holding lock b.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.window.embedding.ActivityWindowInfoCallbackController
import androidx.window.extensions.embedding.EmbeddedActivityWindowInfo
import androidx.window.reflection.Consumer2
import kotlin.concurrent.withLock

/**
 * Forwards each [EmbeddedActivityWindowInfo] update to every callback wrapper registered with the controller.
 */
class WindowInfoDispatcher(
    val callbackController: ActivityWindowInfoCallbackController,
) : Consumer2<EmbeddedActivityWindowInfo> {
    override fun accept(info: EmbeddedActivityWindowInfo) {
        // Wrappers run while b is held, so a slow callback delays other code waiting on b; if d is
        // empty, nothing is called.
        callbackController.b.withLock {
            for (wrapper in callbackController.d.values) {
                wrapper.accept(info)
            }
        }
    }
}
