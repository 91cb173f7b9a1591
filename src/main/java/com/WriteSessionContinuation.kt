/*
 * Invoking it calls written(0) on the held WriteSuspendSession and returns that result.
 */
package com

import io.ktor.utils.io.jvm.nio.WriteSuspendSession

internal class WriteSessionContinuation(private val session: WriteSuspendSession) {

    suspend operator fun invoke(): Any? {
        return session.written(0)
    }

}
