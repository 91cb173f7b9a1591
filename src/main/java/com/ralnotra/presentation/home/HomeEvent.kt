/*
 * Declares every event the home screen can emit as one sealed hierarchy that implements
 * RevolverEvent. Events that concern a particular item carry its id or model, while payload-free
 * events are singletons.
 */
package com.ralnotra.presentation.home

import com.ralnotra.presentation.advertisement.models.ActionCard
import com.ralnotra.presentation.advertisement.models.NewsCard
import com.ralnotra.presentation.advertisement.models.VideoDetails
import com.ralnotra.presentation.home.models.RestaurantCardSelectionType
import com.telnevel.revolver.RevolverEvent

/**
 * Because the class is sealed, a Kotlin `when` over HomeEvent can be exhaustive, so adding a
 * subtype forces each such `when` to handle it.
 */
sealed class HomeEvent : RevolverEvent {
    data class NewsShortcutComesIntoView(val id: String) : HomeEvent()
    data class NewsContentComesIntoView(val story: NewsCard) : HomeEvent()
    data class SocialMediaComesIntoView(val id: String) : HomeEvent()
    data class ViewAppeared(val params: String) : HomeEvent()
    data class NewsShortcutPressed(val id: String) : HomeEvent()
    data class SocialMediaPressed(val id: String) : HomeEvent()
    data class NewsContentPressed(val story: NewsCard) : HomeEvent()
    /**
     * The three video events carry the same story and VideoDetails pair and differ only by type.
     */
    data class VideoProgressChange(val story: NewsCard, val videoDetails: VideoDetails): HomeEvent()
    data class VideoPlayBackStateChange(val story: NewsCard, val videoDetails: VideoDetails): HomeEvent()
    data class VideoCompleted(val story: NewsCard, val videoDetails: VideoDetails): HomeEvent()
    data class MapsRestaurantSelected(val restaurantId: String, val restaurantCardSelectionType: RestaurantCardSelectionType) : HomeEvent()
    /**
     * The news content id here is an Int, while the restaurant id is a String.
     */
    data class MapsCardPressed(val newsContentId: Int, val restaurantId: String) : HomeEvent()
    data class ActionCardDismissed(val card: ActionCard) : HomeEvent()
    data class ActionCardCompleted(val card: ActionCard) : HomeEvent()
    data class ActionCardComesIntoView(val actionCard: ActionCard) : HomeEvent()
    data class ActionCardPressed(val actionCard: ActionCard) : HomeEvent()
    data class ActionCardSecondaryPressed(val actionCard: ActionCard) : HomeEvent()
    /**
     * Data objects have no payload, so each has one shared instance and a toString that prints its
     * name.
     */
    data object SplashScreenDismissed : HomeEvent()
    data object PullToRefresh : HomeEvent()
    data object HeaderComponentPointsPressed : HomeEvent()
    data object HeaderComponentQRPressed : HomeEvent()
    data object UserReviewDismissed : HomeEvent()
    data object MapsViewAllPressed : HomeEvent()
    data object NoCompatibleMapFound : HomeEvent()
}
