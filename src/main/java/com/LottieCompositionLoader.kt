/*
 * Loads a Lottie composition into a shared result state and retries on failure. Each attempt
 * normalises the base URL, image folder and extension, then completes the result with the
 * composition. Any throwable counts as a failed attempt. The loop stops once the result succeeds
 * or the retry block declines. The last failure then completes the result exceptionally if nothing
 * has completed it yet.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import android.content.Context
import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieCompositionResultImpl
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.ensureLeadingPeriod
import com.airbnb.lottie.compose.ensureTrailingSlash
import com.airbnb.lottie.compose.lottieComposition

class LottieCompositionLoader(
    private val retryBlock: suspend (iteration: Int, throwable: Throwable) -> Boolean,
    private val context: Context,
    private val spec: LottieCompositionSpec,
    private val baseUrl: String?,
    private val imageAssetsFolder: String?,
    private val extension: String?,
    private val cacheKey: String?,
    private val resultState: MutableState<LottieCompositionResultImpl>
) {
    suspend fun load() {
        var lastFailure: Throwable? = null

        var retryCount = 0

        // The first attempt always runs; later ones only if the retry block allows it
        while (!resultState.value.isSuccess && (retryCount == 0 || retryBlock.invoke(retryCount, lastFailure!!))) {
            try {
                val composition = lottieComposition(
                    context,
                    spec,
                    ensureTrailingSlash(baseUrl),
                    ensureTrailingSlash(imageAssetsFolder),
                    ensureLeadingPeriod(extension),
                    cacheKey
                )
                resultState.value.complete(composition)
            } catch (e: Throwable) {
                ++retryCount
                lastFailure = e
            }
        }

        // If the result was already successful before the loop, no attempt runs, lastFailure stays
        // null and the state is left untouched.
        if (!resultState.value.isComplete && lastFailure != null) {
            resultState.value.completeExceptionally(lastFailure)
        }
    }
}
