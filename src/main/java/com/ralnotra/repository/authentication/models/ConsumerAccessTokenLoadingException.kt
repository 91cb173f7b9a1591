/*
 * Requires a non-null message and cause and passes both unchanged to TokenLoadingException.
 */
package com.ralnotra.repository.authentication.models

class ConsumerAccessTokenLoadingException(
    message: String,
    cause: Throwable,
) : TokenLoadingException(message, cause)
