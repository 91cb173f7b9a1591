/*
 * Suspends on the surface manager's getSurfaces with null and 0L, returning its result.
 */
package com

import androidx.camera.camera2.impl.UseCaseSurfaceManager

class UseCaseSurfaceManagerContinuation(private val manager: UseCaseSurfaceManager) {
    suspend fun resume(): Any? {
        return manager.getSurfaces(null, 0L)
    }
}
