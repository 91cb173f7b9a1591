/*
 * Keeps advertisement bookkeeping on the device through SharedStorage, with each item stored under
 * its own JsonKey from the companion object. Seen action cards and seen splash contents are kept
 * as sets of ids: marking one reads the stored set, adds the id and writes the whole set back.
 * Dates, the last review interaction type and the native-flow flag are single values, written and
 * read directly, and they read as null until first stored. The language id is not kept in storage
 * and comes from the market state.
 */
package com.ralnotra.repository.advertisement.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.repository.advertisement.models.AdvertisementInteractionType
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.time.Instant

class AdvertisementSharedStorageDataSourceImpl(
    private val storage: SharedStorage,
    private val marketState: MarketStateHolder,
) : AdvertisementSharedStorageDataSource {

    // Language
    override val languageId: String
        get() = marketState.selectedLanguageId

    // Action Cards
    override fun hasActionCardBeenSeen(cardId: String): Boolean {
        // Before any card is marked seen the key holds nothing, so the null-safe contains falls
        // back to false.
        val ids = storage.getOrNull(ACTION_CARDS_KEY)
        return ids?.contains(cardId) ?: false
    }

    override fun setActionCardAsSeen(cardId: String) {
        val ids = storage.getOrNull(ACTION_CARDS_KEY) ?: emptySet()
        // Adding to a Set ignores duplicates, so marking "a" again on {"a"} still stores {"a"},
        // though the write is repeated.
        val updatedIds = ids + cardId
        storage.put(ACTION_CARDS_KEY, updatedIds)
    }

    // Points Card
    override val datePointsCardBeenSeen: Instant?
        get() = storage.getOrNull(POINTS_CARD_SEEN_DATE)

    override fun setDatePointsCardBeenSeen(
        date: Instant
    ) {
        storage.put(POINTS_CARD_SEEN_DATE, date)
    }

    // User Review
    override fun setLastInteractedWithUserReview(date: Instant) {
        storage.put(USER_REVIEW_SEEN_DATE, date)
    }

    override fun getLastInteractedWithUserReview(): Instant? {
        return storage.getOrNull(USER_REVIEW_SEEN_DATE)
    }

    override fun saveUserReviewLastInteractionType(type: AdvertisementInteractionType) {
        storage.put(USER_REVIEW_TYPE, type)
    }

    override fun getUserReviewLastInteractionType(): AdvertisementInteractionType? {
        return storage.getOrNull(USER_REVIEW_TYPE)
    }

    override fun setPassedNativeFlow() {
        // Only true is ever written here, so the getter returns either null, meaning the flow was
        // never passed, or true.
        storage.put(USER_REVIEW_PASSED_NATIVE, true)
    }

    override fun getPassedNativeFlow(): Boolean? {
        return storage.getOrNull(USER_REVIEW_PASSED_NATIVE)
    }


    // Home Splash Content
    override fun hasHomeSplashContentBeenSeen(id: Int): Boolean {
        val ids = storage.getOrNull(SPLASH_CONTENT_IDS)
        return ids?.contains(id) ?: false
    }

    override fun setHomeSplashContentAsSeen(id: Int) {
        val ids = storage.getOrNull(SPLASH_CONTENT_IDS) ?: emptySet()
        val updatedIds = ids + id
        storage.put(SPLASH_CONTENT_IDS, updatedIds)
    }

    companion object {
        val ACTION_CARDS_KEY = JsonKey(
            key = "com.ralnotra.advertisements.action_card_ids",
            serializer = SetSerializer(String.serializer())
        )

        val POINTS_CARD_SEEN_DATE = JsonKey(
            key = "com.ralnotra.advertisements.points_card_seen_date",
            serializer = Instant.serializer()
        )

        val USER_REVIEW_SEEN_DATE = JsonKey(
            key = "com.ralnotra.advertisements.user_review_seen_date",
            serializer = Instant.serializer()
        )

        val USER_REVIEW_TYPE = JsonKey(
            key = "com.ralnotra.advertisements.user_review_type",
            serializer = AdvertisementInteractionType.serializer()
        )

        val USER_REVIEW_PASSED_NATIVE = JsonKey(
            key = "com.ralnotra.advertisements.user_review_passed_native",
            serializer = Boolean.serializer()
        )

        /**
         * Splash ids are Ints while action card ids are Strings, so each set has its own element
         * serializer.
         */
        val SPLASH_CONTENT_IDS = JsonKey(
            key = "com.ralnotra.advertisements.splash_ids",
            serializer = SetSerializer(Int.serializer())
        )
    }
}
