/*
 * Adapts a two-argument suspend block to a one-argument suspend function by binding the given
 * session, passing the scope through and returning the block's result unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.camera.camera2.pipe.graph.CameraGraphSessionImpl
import kotlinx.coroutines.CoroutineScope

class CameraGraphSessionBlock(
    private val block: suspend (CoroutineScope, CameraGraphSessionImpl) -> Any?,
    private val session: CameraGraphSessionImpl,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return block(scope, session)
    }
}
