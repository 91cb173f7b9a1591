/*
 * Invoking it calls observe on the held ConnectionStateHolder and returns that result directly.
 */
package com

internal class SuspendingCallContinuation(private val controller: ConnectionStateHolder) {

    suspend operator fun invoke(): Any? {
        val flowable = controller.observe()
        return flowable
    }

}
