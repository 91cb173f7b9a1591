@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import coil.RealImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.util.log

// Variant 0 runs request type 0 and logs a failed result; every other variant runs request type 1.
suspend fun ImageRequestTask(loader: RealImageLoader, request: ImageRequest, variant: Int): ImageResult {
    if (variant == 0) {
        val result = loader.executeMain(request, 0)
        if (result is ErrorResult) {
            // The logger is optional; without one, a failed type 0 result is returned silently.
            loader.logger?.let { it.log("RealImageLoader", result.throwable) }
        }
        return result
    }
    return loader.executeMain(request, 1)
}
