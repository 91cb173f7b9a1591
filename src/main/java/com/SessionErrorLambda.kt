/*
 * Reports a surface-needs-reset error to the session's error listener. A null config or a null
 * listener does nothing.
 */
package com

import androidx.camera.core.impl.SessionConfig

internal class SessionErrorLambda(
    private val sessionConfig: SessionConfig?
) {
    suspend fun run() {
        if (this.sessionConfig != null) {
            val errorListener = this.sessionConfig.errorListener
            errorListener?.onError(this.sessionConfig, SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET)
        }
    }
}
