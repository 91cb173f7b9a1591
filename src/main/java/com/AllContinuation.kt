/*
 * Checks the stored flow with all against the stored predicate and returns that Boolean result.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.all

class AllContinuation(
    private val flow: Flow<Any?>,
    private val predicate: suspend (Any?) -> Boolean
) {
    suspend fun run() = flow.all(predicate)
}
