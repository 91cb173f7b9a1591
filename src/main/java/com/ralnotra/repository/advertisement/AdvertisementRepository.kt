/*
 * Declares the advertisement repository contract. Synchronous accessors expose configuration
 * values and locally remembered seen and interaction state. Suspending accessors expose
 * advertisement content, namely action cards, news, bonus banners and splash content. Other
 * methods fetch advertisements or clear the cache.
 */
package com.ralnotra.repository.advertisement

import com.ralnotra.repository.advertisement.models.AdvertisementActionCard
import com.ralnotra.repository.advertisement.models.AdvertisementBonusBanner
import com.ralnotra.repository.advertisement.models.AdvertisementInteractionType
import com.ralnotra.repository.advertisement.models.AdvertisementNewsContent
import com.ralnotra.repository.advertisement.models.AdvertisementShortcutCard
import com.ralnotra.repository.advertisement.models.AdvertisementSocialMediaCard

import kotlin.time.Instant

interface AdvertisementRepository {
    fun hasGeoFence(): Boolean
    fun getPurchasesCountPeriod(): Int
    fun getPurchasesCountThreshold(): Int

    fun shouldShowPointsCard(): Boolean
    fun getPointsCardSeenDate(): Instant?
    fun updatePointsCardSeenDate()

    fun shouldShowUserReviewCard(): Boolean
    fun setPassedNativeFlow()
    fun getEverPassedNativeUserReviewFlow(): Boolean?

    fun getUserReviewLastInteractionType(): AdvertisementInteractionType?
    fun saveUserReviewLastInteractionType(type: AdvertisementInteractionType)
    fun getUserReviewLastInteractionDate(): Instant?
    fun saveUserReviewInteractionDate()

    /**
     * News shortcuts are read synchronously, but unlike the social media cards the result is
     * nullable.
     */
    fun getNewsShortcuts(): List<AdvertisementShortcutCard>?
    fun hasSeenCard(cardId: String): Boolean
    fun setActionCardAsSeen(cardId: String)
    fun getSocialMediaCards(): List<AdvertisementSocialMediaCard>
    /**
     * Splash content is marked as seen by an Int id, while action cards use String ids.
     */
    fun setHomeSplashContentAsSeen(id: Int)

    /**
     * These content getters may return null. Callers must therefore treat null separately from an
     * empty list.
     */
    suspend fun getActionCards(): List<AdvertisementActionCard>?
    suspend fun getNewsContent(): List<AdvertisementNewsContent>?
    suspend fun getBonusBanners(): List<AdvertisementBonusBanner>?
    suspend fun getSplashContent(): AdvertisementNewsContent?
    suspend fun fetchAdvertisements()
    fun clearAdvertisementsCache()
    fun clearAdvertisementsAndForceFetch()

}
