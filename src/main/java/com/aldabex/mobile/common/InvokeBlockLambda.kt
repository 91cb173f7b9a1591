/*
 * Runs the stored block once per call, ignoring the scope and the block's result.
 */
package com.aldabex.mobile.common

import kotlinx.coroutines.CoroutineScope

internal class InvokeBlockLambda(
    private val block: () -> Any?
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        block()
    }

}
