/*
 * Calls the validator's validate as a suspend function with null, returning its result.
 */
package com

class ValidateContinuation(private val validator: AutoCompletionValidator) {
    suspend fun resume(): Any? {
        return (validator::validate as suspend (Any?) -> Any?)(null)
    }
}
