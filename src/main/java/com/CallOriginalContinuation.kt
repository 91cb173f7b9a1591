/*
 * Suspends on the wrapped callable's callOriginal and returns its result unchanged.
 */
package com

internal suspend fun callOriginalContinuation(original: OriginalCallable): Any? {
    return original.callOriginal()
}
