/*
 * Calls the receiver's register suspend function with a null argument and returns its result,
 * which may be null.
 */
package com

import com.ralnotra.repository.authentication.strategies.C3PlexureAuthenticationStrategyImpl

internal suspend fun C3PlexureAuthenticationStrategyImpl.registerContinuation4(): Any? {
    return (::register as suspend (Any?) -> Any?)(null)
}
