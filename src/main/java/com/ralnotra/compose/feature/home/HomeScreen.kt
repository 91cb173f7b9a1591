/*
 * Renders the home feed from the view model's state: a loader, an error screen with retry, or a
 * lazy column of hero, action card, news cards, shortcuts and footer. One effect sends
 * ViewAppeared once and then copies each new state into local Compose state. A second effect turns
 * the view model's permission-request effects into system prompts and remembers which action card
 * asked. Whenever the location or notification status changes, ActionCardCompletedEffect is called
 * with that remembered card and the view model. The cards, shortcuts and footer report their
 * presses, appearances and video playback as events.
 */
package com.ralnotra.compose.feature.home

import android.Manifest
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.ActionCardCompletedEffect
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import com.ralnotra.compose.ui.figmacomponents.ActionCard
import com.ralnotra.compose.ui.utils.extensions.toComposableIcon
import com.ralnotra.presentation.home.HomeEffect
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.ContentFooter
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.NewsContentCard
import com.ralnotra.compose.ui.figmacomponents.NewsContentHero
import com.ralnotra.compose.feature.video.utils.VideoEventsListener
import com.ralnotra.compose.feature.video.utils.getVideoAccessibilityStrings
import com.ralnotra.presentation.advertisement.models.VideoDetails
import com.ralnotra.compose.ui.figmacomponents.ShortcutCard
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.advertisement.models.NewsCard
import com.ralnotra.presentation.home.HomeEvent
import com.ralnotra.presentation.home.HomeState
import com.ralnotra.presentation.home.HomeViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

/**
 * The home feed: the hero and the news cards, the shortcuts and the footer, each reporting its
 * presses and appearances to the view model.
 */
@Composable
internal fun HomeScreen(
    homeViewModel: HomeViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    params: String,
) {
    // Falls back to an empty string when the enclosing method's name is unavailable.
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Seeded with the current value so the first frame needs no collected emission.
    val state = remember { mutableStateOf(homeViewModel.state.value) }

    LaunchedEffect(true) {
        // Set before ViewAppeared so the tab bar state is in place when the view model handles it.
        tabBarDelegate.showTabBar.value = showTabBar
        homeViewModel.emit(HomeEvent.ViewAppeared(params))
        // collect never returns while the effect is active, so it stays the last step.
        homeViewModel.state.collect { state.value = it }
    }

    // The action card whose permission request is pending: once a permission's status changes,
    // the compiled ActionCardCompletedEffect reports it as completed (the view model checks it).
    val pendingActionCard = remember { mutableStateOf<com.ralnotra.presentation.advertisement.models.ActionCard?>(null) }
    // Each permission state is remembered for this composition, and its status changes trigger
    // recomposition once the user answers.
    val locationPermission = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)
    val notificationPermission = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
    // Asks for both permissions in a single request; it is used only for the combined effect.
    val bothPermissions = rememberMultiplePermissionsState(
        listOf(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION),
    )
    // A separate coroutine is needed because the state collect in the first effect never returns;
    // effects sent before this collector starts are not seen here.
    LaunchedEffect(true) {
        homeViewModel.effect.collect { effect ->
            when (effect) {
                is HomeEffect.RequestLocationAndNotificationPermission -> {
                    // The prompt only opens here and the user's answer comes later, so the card
                    // stored next is the one recorded as pending by then.
                    bothPermissions.launchMultiplePermissionRequest()
                    pendingActionCard.value = effect.actionCard
                }
                is HomeEffect.RequestLocationPermission -> {
                    locationPermission.launchPermissionRequest()
                    pendingActionCard.value = effect.actionCard
                }
                is HomeEffect.RequestNotificationPermission -> {
                    notificationPermission.launchPermissionRequest()
                    pendingActionCard.value = effect.actionCard
                }
                else -> {}
            }
        }
    }
    // Restarts when either status changes, and also runs once on first composition, when no card
    // is pending yet.
    LaunchedEffect(locationPermission.status, notificationPermission.status) {
        ActionCardCompletedEffect(pendingActionCard, homeViewModel)
    }

    // Any state other than the three handled here draws nothing.
    when (val homeState = state.value) {
        is HomeState.Loading -> FullScreenLoader(idPath)
        is HomeState.GenericError -> CommonErrorScreen(
            idPath = idPath,
            modifier = Modifier.fillMaxSize(),
            state = homeState.errorState,
            clickAction = { homeViewModel.emit(HomeEvent.ViewAppeared(params)) },
        )
        is HomeState.Loaded -> LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Colors.backgroundSecondary()),
        ) {
            // The hero, the action card, then the other news cards, as version A's home grid lays them out (HomeScreenLazyGridContent).
            val storyItem: @Composable (NewsCard) -> Unit = { story ->
                LaunchedEffect(story.id) { homeViewModel.emit(HomeEvent.NewsContentComesIntoView(story)) }
                // A video card plays its video in place (the player the home splash shows), its playback reported to the view model.
                if (story is NewsCard.Video) NewsContentHero(
                    idPath = idPath,
                    modifier = Modifier.fillMaxWidth(),
                    title = story.title,
                    videoUrl = story.mediaUrl,
                    subtitle = story.body,
                    isVideo = true,
                    isLooping = story.isVideoLooped,
                    strings = story.getVideoAccessibilityStrings(),
                    onClick = { homeViewModel.emit(HomeEvent.NewsContentPressed(story)) },
                    videoListener = object : VideoEventsListener {
                        // Each video callback forwards the player's details together with the
                        // story that owns the card.
                        override fun onVideoPlayBackStateChange(videoDetails: VideoDetails) = homeViewModel.emit(HomeEvent.VideoPlayBackStateChange(story, videoDetails))
                        override fun onVideoCompleted(videoDetails: VideoDetails) = homeViewModel.emit(HomeEvent.VideoCompleted(story, videoDetails))
                        override fun onVideoProgressPercentChange(videoDetails: VideoDetails) = homeViewModel.emit(HomeEvent.VideoProgressChange(story, videoDetails))
                    },
                ) else NewsContentCard(
                    idPath = idPath,
                    modifier = Modifier.fillMaxWidth(),
                    imageUrl = story.imageUrl(),
                    title = story.title,
                    onClick = { homeViewModel.emit(HomeEvent.NewsContentPressed(story)) },
                )
            }
            // The hero is added as the first item only when the state has one.
            homeState.newsCardHero?.let { item { storyItem(it) } }
            // The action card is padded on the start, top and end by the xxlarge spacing token,
            // with no bottom padding.
            homeState.actionCard?.let { card ->
                item {
                    ActionCard(
                        idPath = idPath,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = SpatialSystem.xxlarge.value.dp,
                                top = SpatialSystem.xxlarge.value.dp,
                                end = SpatialSystem.xxlarge.value.dp,
                            ),
                        type = card.type,
                        headline = card.headline,
                        supportingText = card.supportingText,
                        primaryButton = card.primaryButton,
                        optionalButton = card.optionalButton,
                        icon = { card.type.toComposableIcon(Modifier.fillMaxSize()) },
                        onClick = { homeViewModel.emit(HomeEvent.ActionCardPressed(card)) },
                        onOptionalClick = { homeViewModel.emit(HomeEvent.ActionCardSecondaryPressed(card)) },
                        accessibilityCloseButtonText = card.accessibilityCloseButtonText,
                        onClose = { homeViewModel.emit(HomeEvent.ActionCardDismissed(card)) },
                        onView = { homeViewModel.emit(HomeEvent.ActionCardComesIntoView(card)) },
                    )
                }
            }
            // The storyItem's LaunchedEffect is keyed by story id, so a card sends its
            // comes-into-view event each time the lazy column composes it again, for example when
            // it is scrolled back on screen.
            items(homeState.newsCardCards) { storyItem(it) }
            // A null shortcut list adds no rows.
            items(homeState.newsShortcutCards.orEmpty()) { shortcut ->
                ShortcutCard(
                    idPath = idPath,
                    modifier = Modifier.fillMaxWidth(),
                    text = shortcut.label,
                    icon = shortcut.image,
                    imageContentDescription = shortcut.label,
                    onClick = { homeViewModel.emit(HomeEvent.NewsShortcutPressed(shortcut.id)) },
                    onShow = { homeViewModel.emit(HomeEvent.NewsShortcutComesIntoView(shortcut.id)) },
                )
            }
            // The footer is always the last item, always enabled and always shows a refresh button
            // that sends PullToRefresh.
            item {
                ContentFooter(
                    enabled = true,
                    onRefresh = { homeViewModel.emit(HomeEvent.PullToRefresh) },
                    title = homeState.footer.title,
                    refreshButtonAccessibilityString = homeState.footer.refreshButtonAccessibilityString,
                    text = homeState.footer.contentDescription,
                    idPath = idPath,
                    showRefreshButton = true,
                )
            }
        }
        else -> {}
    }
}

// The image a story shows: its media for stories, none for maps (a video plays in its own card).
private fun NewsCard.imageUrl(): String? = when (this) {
    is NewsCard.NewsStory -> mediaUrl
    else -> null
}
