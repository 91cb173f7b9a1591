/*
 * Turns user interactions with the advertisement home screen into analytics events on the injected
 * FirebaseAnalytics: header buttons, splash content, action cards, news and video cards, the
 * restaurant map, and social media and shortcut cards. Most methods build their parameters inline
 * inside a logEvent block, while others pass a prepared logger object built from the card or
 * video. The suspend splash and news methods also report an impression or click to
 * ActivityRepository after the analytics event. The splash press first resolves its label through
 * RemoteStringRepository. The class holds no state of its own beyond its three injected
 * collaborators.
 */
package com.ralnotra.presentation.advertisement.utils

import com.ActionCardAnalyticsLogger
import com.AdContentEventLogger
import com.NewsCardAnalyticsLogger
import com.VideoAnalyticsLogger
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.advertisement.models.ActionCard
import com.ralnotra.presentation.advertisement.models.NewsCard
import com.ralnotra.presentation.advertisement.models.NewsRestaurantMapCard
import com.ralnotra.presentation.advertisement.models.VideoDetails
import com.ralnotra.repository.activity.ActivityRepository
import com.ralnotra.repository.advertisement.datasources.models.AdvertisementApiResponse
import com.ralnotra.repository.advertisement.models.AdvertisementNewsContent
import com.ralnotra.repository.advertisement.models.AdvertisementShortcutCard
import com.ralnotra.repository.advertisement.models.AdvertisementSocialMediaCard
import com.ralnotra.repository.advertisement.models.AdvertisementSplashType

/**
 * Every event name here is a string literal, except in the social media and shortcut methods,
 * which take the event name from the caller.
 */
class AdvertisementAnalyticsHelperImpl(
    private val analytics: FirebaseAnalytics,
    private val activityRepository: ActivityRepository,
    private val remoteStringRepository: RemoteStringRepository,
) : AdvertisementAnalyticsHelper {

    /**
     * The two header taps share the select_content event and the BUTTON type, so only the
     * ContentId tells the points balance and the QR icon apart.
     */
    override fun logHeaderPointsPressed() {
        analytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.POINTS_BALANCE)
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BUTTON)
        }
    }

    override fun logHeaderQrPressed() {
        analytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.QR_CODE_ICON)
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BUTTON)
        }
    }

    override suspend fun logSplashContentPressed(
        newsCard: NewsCard,
        isFullscreen: Boolean
    ) {
        // The ContentId for a splash press is the translated call-to-action label, not the card
        // id, so the logged value follows the remote phrase text.
        val label = remoteStringRepository.translate(PhraseKeys.HOME_SPLAHSCREEN_CTA_BUTTON)
        // Only story and video cards carry a redirect URL. A restaurant map card yields null, and
        // the ClickUrl parameter is then left out of the event.
        val redirectUrl = when (newsCard) {
            is NewsCard.NewsStory -> newsCard.redirectUrl
            is NewsCard.Video -> newsCard.redirectUrl
            is NewsCard.RestaurantMap -> null
        }
        // Here the caller decides the splash size, whereas logSplashContentSeen and
        // logSplashDismissed read it from the content's splashContentType.
        val splashContentType = if (isFullscreen) AnalyticsParameters.ContentType.SPLASH_FULL_SCREEN else AnalyticsParameters.ContentType.SPLASH_HALF_SCREEN
        analytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value(label))
            param(AnalyticsParameters.ContentType, splashContentType)
            redirectUrl?.let { param(AnalyticsParameters.ClickUrl, it) }
        }

        // The click is recorded with the card's own placement code, and a null channel code is
        // sent as an empty string. It runs after the analytics event, so if this call throws, the
        // event has already been logged.
        activityRepository.logAdClick(newsCard.id, newsCard.channelCode.orEmpty(), newsCard.placementCode)
    }

    override suspend fun logSplashContentSeen(advertisement: AdvertisementNewsContent) {
        // A None splash type maps to null, so AdContentEventLogger receives no content type value.
        val splashContentType = when (advertisement.splashContentType) {
            AdvertisementSplashType.HalfScreen -> AnalyticsParameters.ContentType.SPLASH_HALF_SCREEN
            AdvertisementSplashType.Fullscreen -> AnalyticsParameters.ContentType.SPLASH_FULL_SCREEN
            AdvertisementSplashType.None -> null
        }
        analytics.logEvent("view_content", AdContentEventLogger(advertisement, splashContentType?.value))
        activityRepository.logAdImpression(advertisement.id, advertisement.channelCode.orEmpty(), advertisement.placementCode)
    }

    override fun logSplashDismissed(content: AdvertisementNewsContent) {
        analytics.logEvent("dismiss_content") {
            // This is the same mapping as in logSplashContentSeen, but here a None type drops the
            // ContentType parameter entirely.
            val contentType = when (content.splashContentType) {
                AdvertisementSplashType.None -> null
                AdvertisementSplashType.HalfScreen -> AnalyticsParameters.ContentType.SPLASH_HALF_SCREEN
                AdvertisementSplashType.Fullscreen -> AnalyticsParameters.ContentType.SPLASH_FULL_SCREEN
            }
            contentType?.let { param(AnalyticsParameters.ContentType, it) }
        }
    }

    override fun logActionCardViewed(actionCard: ActionCard) {
        // The four action-card methods differ only in the event name and the integer given to
        // ActionCardAnalyticsLogger: viewed passes 2, completed 0, CTA press 1 and dismissal 3.
        // Completed and dismissed both use dismiss_content, so only that integer differs between
        // them.
        val actionCardAnalyticsLogger = ActionCardAnalyticsLogger(actionCard, 2)
        analytics.logEvent("view_content", actionCardAnalyticsLogger)
    }

    override fun logActionCardCompleted(actionCard: ActionCard) {
        val actionCardAnalyticsLogger = ActionCardAnalyticsLogger(actionCard, 0)
        analytics.logEvent("dismiss_content", actionCardAnalyticsLogger)
    }

    override fun logActionCardCtaPressed(actionCard: ActionCard) {
        val actionCardAnalyticsLogger = ActionCardAnalyticsLogger(actionCard, 1)
        analytics.logEvent("select_content", actionCardAnalyticsLogger)
    }

    override fun logActionCardDismissed(actionCard: ActionCard) {
        val actionCardAnalyticsLogger = ActionCardAnalyticsLogger(actionCard, 3)
        analytics.logEvent("dismiss_content", actionCardAnalyticsLogger)
    }

    override fun logUserReviewPressed() {
        // The user property is set before the event, to true here and to false in
        // logUserReviewDismissedPressed, so the latest review choice replaces the earlier one.
        analytics.setUserProperty("im_lovin_it", true)
        analytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BUTTON)
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.POSITIVE_USER_REVIEW_FLOW)
        }
    }

    override fun logUserReviewDismissedPressed(actionCard: ActionCard) {
        analytics.setUserProperty("im_lovin_it", false)
        analytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BUTTON)
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.NEGATIVE_USER_REVIEW_FLOW)
        }
    }

    override suspend fun logNewsContentViewed(
        content: NewsCard,
        isHero: Boolean
    ) {
        // Only video cards depend on isHero; map and story cards always get a fixed type when
        // viewed.
        val contentType = when(content) {
            is NewsCard.Video -> if(isHero) AnalyticsParameters.ContentType.VIDEO_HERO_BANNER else AnalyticsParameters.ContentType.VIDEO_BANNER
            is NewsCard.RestaurantMap -> AnalyticsParameters.ContentType.MAP_CARD
            is NewsCard.NewsStory -> AnalyticsParameters.ContentType.NEWS_CARD
        }
        val redirectUrl = when(content) {
            is NewsCard.Video -> content.redirectUrl
            is NewsCard.NewsStory -> content.redirectUrl
            is NewsCard.RestaurantMap -> null
        }
        // Viewed cards pass 1 and pressed cards pass 0 to NewsCardAnalyticsLogger, along with the
        // string value of the content type.
        val newsCardAnalyticsLogger = NewsCardAnalyticsLogger(content, contentType.value, redirectUrl, 1)
        analytics.logEvent("view_content", newsCardAnalyticsLogger)
        // Unlike the splash methods, the impression uses the NewsStory placement code for every
        // card type, including videos and restaurant maps.
        activityRepository.logAdImpression(content.id, content.channelCode.orEmpty(), AdvertisementApiResponse.PlacementCode.NewsStory.serialName)
    }

    override fun logVideoPlayBackStateChange(
        video: NewsCard.Video,
        videoDetails: VideoDetails
    ) {
        // One method covers both transitions: a paused state logs video_pause, and anything else
        // logs video_start. The video methods pass 1 here, 2 for progress and 0 for completion.
        val action = if(videoDetails.paused) "video_pause" else "video_start"
        analytics.logEvent(action, VideoAnalyticsLogger(video, videoDetails, 1))
    }

    override fun logVideoProgressChange(
        video: NewsCard.Video,
        videoDetails: VideoDetails
    ) {
        analytics.logEvent("video_progress", VideoAnalyticsLogger(video, videoDetails, 2))
    }

    override fun logVideoCompleted(
        video: NewsCard.Video,
        videoDetails: VideoDetails
    ) {
        analytics.logEvent("video_complete", VideoAnalyticsLogger(video, videoDetails, 0))
    }

    override suspend fun logNewsContentPressed(
        content: NewsCard,
        isHero: Boolean
    ) {
        // Branch order matters here. The video checks come first, so the HERO branch only catches
        // non-video hero cards. For example, a hero RestaurantMap card logs HERO, while a non-hero
        // one logs NEWS_CARD, not the MAP_CARD used when it is viewed.
        val contentType = when {
            isHero && content is NewsCard.Video -> AnalyticsParameters.ContentType.VIDEO_HERO_BANNER
            !isHero && content is NewsCard.Video -> AnalyticsParameters.ContentType.VIDEO_BANNER
            isHero -> AnalyticsParameters.ContentType.HERO
            else -> AnalyticsParameters.ContentType.NEWS_CARD
        }
        // The else branch covers restaurant map cards, which have no redirect URL.
        val redirectUrl = when(content) {
            is NewsCard.Video -> content.redirectUrl
            is NewsCard.NewsStory -> content.redirectUrl
            else -> null
        }

        val newsCardAnalyticsLogger = NewsCardAnalyticsLogger(content, contentType.value, redirectUrl, 0)
        analytics.logEvent("select_content", newsCardAnalyticsLogger)
        // As with views, the click is recorded under the NewsStory placement code whatever the
        // card type.
        activityRepository.logAdClick(content.id, content.channelCode.orEmpty(), AdvertisementApiResponse.PlacementCode.NewsStory.serialName)
    }

    override fun logRestaurantMapCardPressed(
        newsCard: NewsCard,
        restaurant: NewsRestaurantMapCard
    ) {
        // The ContentId comes from the map card's button style. Because the when is used as a
        // value, a new style needs its own branch here.
        val contentId = when(restaurant.actionButton.style) {
            NewsRestaurantMapCard.ActionButton.ButtonStyle.Directions -> AnalyticsParameters.ContentId.MAP_SHORTCUT_DIRECTIONS
            NewsRestaurantMapCard.ActionButton.ButtonStyle.OrderHere -> AnalyticsParameters.ContentId.MAP_SHORTCUT_ORDER
        }
        // The ContentType carries a position pair rather than a type name. A card at
        // contentPosition 3 with a restaurant at listPosition 1 logs the value 3:1.
        val position = "${newsCard.contentPosition}:${restaurant.listPosition}"
        analytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentId, contentId)
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.Value(position))
        }
    }

    override fun logRestaurantMapViewAllPressed() {
        analytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.LINK)
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.MAP_CARD_VIEW_ALL)
        }
    }

    override fun logRestaurantSelected(
        restaurant: NewsRestaurantMapCard,
        wasScrolled: Boolean
    ) {
        // The restaurant name is appended to a prefix chosen by how the restaurant was picked.
        // Swiping through the list uses the shortcut prefix with SWIPE_TO_SELECT, and tapping a
        // map pin uses the pin prefix with RESTAURANT_PIN.
        val contentId = if(wasScrolled) AnalyticsParameters.ContentId.RESTAURANT_SHORTCUT + restaurant.restaurantName else  AnalyticsParameters.ContentId.PIN + restaurant.restaurantName
        val contentType = if(wasScrolled) AnalyticsParameters.ContentType.SWIPE_TO_SELECT else AnalyticsParameters.ContentType.RESTAURANT_PIN
        analytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentId, contentId)
            param(AnalyticsParameters.ContentType, contentType)
        }
    }

    override fun logSocialMediaEvent(
        eventName: String,
        item: AdvertisementSocialMediaCard,
        index: Int
    ) {
        // ContentName is the name after translateDynamicKeys, while ContentId keeps the raw name,
        // so both forms reach analytics alongside the card's analyticsRoute as ClickUrl.
        analytics.logEvent(eventName){
            param(AnalyticsParameters.ContentName, remoteStringRepository.translateDynamicKeys(item.name))
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value(item.name))
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.SOCIAL_MEDIA_CARD)
            param(AnalyticsParameters.ClickUrl, item.analyticsRoute)
        }
    }

    override fun logShortcutEvent(
        eventName: String,
        item: AdvertisementShortcutCard
    ) {
        // This logs the same parameters as logSocialMediaEvent and differs only in the
        // SHORTCUT_CARD content type.
        analytics.logEvent(eventName){
            param(AnalyticsParameters.ContentName, remoteStringRepository.translateDynamicKeys(item.name))
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value(item.name))
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.SHORTCUT_CARD)
            param(AnalyticsParameters.ClickUrl, item.analyticsRoute)
        }
    }
}
