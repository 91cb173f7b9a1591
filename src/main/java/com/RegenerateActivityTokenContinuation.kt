/*
 * Calls the handler's regenerateActivityToken through a cast suspend reference, passing null, and
 * returns its result.
 */
package com

import com.ralnotra.repository.authentication.utils.PlexureConsumerTokenHandlerImpl

internal suspend fun regenerateActivityTokenContinuation(handler: PlexureConsumerTokenHandlerImpl): Any? {
    return (handler::regenerateActivityToken as suspend (Any?) -> Any?)(null)
}
