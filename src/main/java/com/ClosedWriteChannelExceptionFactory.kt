/*
 * Stateless singleton that wraps the given cause, which may be null, in a new
 * ClosedWriteChannelException on every call.
 */
package com

import io.ktor.utils.io.ClosedWriteChannelException

final object ClosedWriteChannelExceptionFactory : Function1<Throwable?, ClosedWriteChannelException> {
    public override operator fun invoke(cause: Throwable?): ClosedWriteChannelException {
        return ClosedWriteChannelException(cause)
    }
}
