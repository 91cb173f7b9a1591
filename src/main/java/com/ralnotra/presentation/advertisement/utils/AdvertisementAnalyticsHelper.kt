/*
 * Declares the analytics events the advertisement feature records: social media and shortcut
 * cards, header buttons, the action card lifecycle, splash and news content, video playback, user
 * review and restaurant map interactions. Only the splash pressed and seen and the news viewed and
 * pressed methods suspend, so callers must invoke those from a coroutine; the rest can be called
 * from any context.
 */
package com.ralnotra.presentation.advertisement.utils

import com.ralnotra.presentation.advertisement.models.ActionCard
import com.ralnotra.presentation.advertisement.models.NewsCard
import com.ralnotra.presentation.advertisement.models.NewsRestaurantMapCard
import com.ralnotra.presentation.advertisement.models.VideoDetails
import com.ralnotra.repository.advertisement.models.AdvertisementNewsContent
import com.ralnotra.repository.advertisement.models.AdvertisementShortcutCard
import com.ralnotra.repository.advertisement.models.AdvertisementSocialMediaCard

interface AdvertisementAnalyticsHelper {
    /**
     * The caller supplies eventName, so this one method serves several social media events, along
     * with the item's index.
     */
    fun logSocialMediaEvent(eventName: String, item: AdvertisementSocialMediaCard, index: Int)
    fun logHeaderPointsPressed()
    fun logHeaderQrPressed()
    fun logActionCardViewed(actionCard: ActionCard)
    fun logActionCardCompleted(actionCard: ActionCard)
    fun logActionCardDismissed(actionCard: ActionCard)
    fun logActionCardCtaPressed(actionCard: ActionCard)
    suspend fun logSplashContentPressed(newsCard: NewsCard, isFullscreen: Boolean)
    suspend fun logSplashContentSeen(advertisement: AdvertisementNewsContent)
    /**
     * isHero separates hero placement from other news content within the same event.
     */
    suspend fun logNewsContentViewed(content: NewsCard, isHero: Boolean)
    suspend fun logNewsContentPressed(content: NewsCard, isHero: Boolean)
    fun logShortcutEvent(eventName: String, item: AdvertisementShortcutCard)
    /**
     * Each video method takes both the card and its VideoDetails.
     */
    fun logVideoProgressChange(video: NewsCard.Video, videoDetails: VideoDetails)
    fun logVideoPlayBackStateChange(video: NewsCard.Video, videoDetails: VideoDetails)
    fun logVideoCompleted(video: NewsCard.Video, videoDetails: VideoDetails)
    fun logSplashDismissed(content: AdvertisementNewsContent)
    fun logUserReviewPressed()
    fun logUserReviewDismissedPressed(actionCard: ActionCard)
    fun logRestaurantMapViewAllPressed()
    fun logRestaurantMapCardPressed(newsCard: NewsCard, restaurant: NewsRestaurantMapCard)
    fun logRestaurantSelected(restaurant: NewsRestaurantMapCard, wasScrolled: Boolean)
}
