/*
 * Calls the receiver's createDifAuthToken suspend function with a null argument and returns its
 * result.
 */
package com

import com.ralnotra.repository.dif.providers.DifSigningProviderImpl

internal suspend fun DifSigningProviderImpl.difAuthTokenContinuation(): Any {
    return (::createDifAuthToken as suspend (Any?) -> Any)(null)
}
