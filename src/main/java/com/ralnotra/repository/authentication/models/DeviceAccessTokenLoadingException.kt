/*
 * Requires a non-null message and cause and hands both straight to TokenLoadingException.
 */
package com.ralnotra.repository.authentication.models

class DeviceAccessTokenLoadingException(
    message: String,
    cause: Throwable,
) : TokenLoadingException(message, cause)
