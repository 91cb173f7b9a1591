/*
 * Throttling error that exposes secondsUntilRetry alongside a required, non-null message.
 */
package com.ralnotra.core.errors

class ServerThrottlingException(
    val secondsUntilRetry: Int,
    message: String
) : KmmException(message)
