/*
 * Suspends on the advertisement repository's getSplashContent and returns its result.
 */
package com

import com.ralnotra.repository.advertisement.AdvertisementRepositoryImpl

internal suspend fun splashContentContinuation(repository: AdvertisementRepositoryImpl): Any? {
    return repository.getSplashContent()
}
