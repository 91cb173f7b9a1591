/*
 * Contract for a handler identified by its provider string that reads a redirect result Bundle and
 * reports it through exactly one of three callbacks.
 */
package com.ralnotra.payment.domain

import android.os.Bundle

interface RedirectResultHandler {
    val provider: String
    suspend fun handleResult(
        result: Bundle,
        onFailure: (Throwable) -> Unit,
        onSuccess: suspend (String?) -> Unit,
        onCancel: () -> Unit,
    )
}
