/*
 * Defines the domain name and unknown-code constants, plus an extension that wraps any
 * GmalMopError in a GmalMopException. When no message is given, the extension uses the cause's
 * message instead.
 */
@file:JvmName("GmalMopErrorKt")

package com.ralnotra.core.errors

const val GMAL_MOP_ERROR_DOMAIN = "GmalMop"
const val GMAL_MOP_ERROR_UNKNOWN_CODE = -1

fun GmalMopError.asException(message: String? = null, cause: Throwable? = null, metadata: Map<String, Any> = emptyMap()): GmalMopException =
    GmalMopException(
        error = this,
        message = message ?: cause?.message,
        cause = cause,
        metadata = metadata
    )
