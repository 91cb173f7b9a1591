/*
 * Turns a ResponseState into a Boolean for callers that only need to know about success: Success
 * gives true, Challenge and NoContent give false, and ApiError or Unknown are thrown as
 * GmalMopException with null metadata values dropped.
 */
package com.ralnotra.dataprovider.mop.utils

import app.gmal.mop.mcd.wallet.errorhandlers.ResponseState
import com.ralnotra.core.errors.GmalMopException

@Throws(GmalMopException::class)
fun ResponseState.mapToSuccess(): Boolean {
    return when (this) {
        ResponseState.Success -> true
        ResponseState.Challenge -> false
        ResponseState.NoContent -> false
        is ResponseState.ApiError -> throw GmalMopException(errorType, message, null, metadata.nonNullValues())
        is ResponseState.Unknown -> throw GmalMopException(errorType, message, null, metadata.nonNullValues())
    }
}

// GmalMopException keeps no null values.
private fun Map<String, Any?>.nonNullValues(): Map<String, Any> = mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
