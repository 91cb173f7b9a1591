package com.ralnotra.presentation.smartwebview.plugins

import com.ralnotra.presentation.smartwebview.models.PluginException
import com.ralnotra.presentation.smartwebview.plugins.models.CommonPluginError
import com.ralnotra.presentation.smartwebview.plugins.models.PluginResult
import io.github.aakira.napier.Napier
import kotlin.coroutines.cancellation.CancellationException

/**
 * Inline, so block may call the caller's suspend functions. A PluginException keeps its own error,
 * cancellation is rethrown, any other Exception becomes UnknownError, and Errors propagate.
 */
inline fun tryProcessPluginRequest(callbackId: String, block: () -> PluginResult): PluginResult =
    try {
        block()
    } catch (e: PluginException) {
        Napier.w("Unknown error in smartwebview plugin: $e")
        PluginResult(
            callbackId = callbackId,
            error = e.error
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Napier.w("Unknown error in smartwebview plugin: $e")
        PluginResult(
            callbackId = callbackId,
            error = CommonPluginError.UnknownError()
        )
    }
