package com

import io.ktor.utils.io.ClosedWriteChannelException

final object ClosedWriteChannelExceptionFactory : Function1<Throwable?, ClosedWriteChannelException> {
    /**
     * Wraps the given cause; a null cause is passed through as null.
     */
    public override operator fun invoke(it: Throwable?): ClosedWriteChannelException {
        return ClosedWriteChannelException(it)
    }
}
