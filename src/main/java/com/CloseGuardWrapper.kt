/*
 * Delegates warnIfOpen, close and open to one CloseGuard created with each wrapper, so every
 * instance tracks its own open state.
 */
package com

import android.util.CloseGuard

/**
 * Forwards to an [android.util.CloseGuard] instance.
 */
class CloseGuardWrapper(val mode: Int) : CloseGuardProxy, CloseGuardSupport {
    val closeGuard: CloseGuard = CloseGuard()

    override fun warnIfOpen(): Unit =
        closeGuard.warnIfOpen()

    override fun close() {
        closeGuard.close()
    }

    override fun open(s: String) {
        closeGuard.open(s)
    }
}
