package com.ralnotra.repository.advertisement.datasources

import com.ralnotra.repository.advertisement.models.AdvertisementInteractionType
import kotlin.time.Instant

/**
 * Its responsability is to encapsulate the location and names of the local storage keys.
 */
interface AdvertisementSharedStorageDataSource {

    // Language
    val languageId: String

    // Points Card
    val datePointsCardBeenSeen: Instant?

    fun setDatePointsCardBeenSeen(date: Instant)

    // Action Card
    fun hasActionCardBeenSeen(cardId: String): Boolean

    fun setActionCardAsSeen(cardId: String)

    // User Review
    fun setLastInteractedWithUserReview(date: Instant)

    /**
     * Null until setLastInteractedWithUserReview has been called.
     */
    fun getLastInteractedWithUserReview(): Instant?

    fun saveUserReviewLastInteractionType(type: AdvertisementInteractionType)

    fun getUserReviewLastInteractionType(): AdvertisementInteractionType?

    fun setPassedNativeFlow()

    /**
     * Boolean? lets callers tell "never recorded" (null) apart from a stored value.
     */
    fun getPassedNativeFlow(): Boolean?

    // Home Splash Card
    fun hasHomeSplashContentBeenSeen(id: Int): Boolean

    fun setHomeSplashContentAsSeen(id: Int)

}
