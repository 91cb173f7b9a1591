/*
 * Contract for turning any Throwable into a user-facing error code string.
 */
package com.ralnotra.presentation.error.utils

interface ErrorCodeMapper {
    fun generateErrorCode(exception: Throwable): String
}
