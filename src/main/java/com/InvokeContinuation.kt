/*
 * Suspends on the stored DemandSubscriber's invoke and returns its result.
 */
package com

class InvokeContinuation(private val owner: DemandSubscriber) {
    suspend fun run() = owner.invoke()
}
