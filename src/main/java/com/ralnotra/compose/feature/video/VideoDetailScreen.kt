/*
 * Renders a scrollable video detail page whose body follows VideoViewModel state: a loader, an
 * error screen with retry, or a landscape video with optional text. On first composition it sets
 * tab bar visibility, starts mirroring the view model's state flow into local Compose state, and
 * emits ViewAppeared with params. User actions go back as events: ViewAppeared again on retry, and
 * ClickThroughPressed from the text block's click action. The same route string is passed as
 * idPath to each child component.
 */
package com.ralnotra.compose.feature.video

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import shared.utils.simplifyMethodName

import com.ralnotra.presentation.video.VideoEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.TextsAndButton
import com.ralnotra.compose.ui.components.TextsAndButtonType
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.presentation.video.VideoState
import com.ralnotra.presentation.video.VideoViewModel
import com.ralnotra.presentation.video.models.Orientation
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.ui.delegates.TabBarDelegate

@Composable
fun VideoDetailScreen(
    viewModel: VideoViewModel,
    tabBarDelegate: TabBarDelegate,
    isVisible: Boolean,
    navController: NavController,
    navigationButton: NavigationButton,
    params: String
) {
    // Component name derived from the name of this enclosing function
    val route = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // A third of the screen height is taken off, so a 900 dp tall screen caps the player at 600
    // dp.
    val videoPlayerHeight = LocalConfiguration.current.screenHeightDp.dp / 1.5f

    // Seeded with the flow's current value, so the first frame shows real state before collection
    // starts. remember keeps it across recompositions.
    val state = remember { mutableStateOf(viewModel.state.value) }

    // The key is constant, so this block runs once per entry into composition. Later changes to
    // isVisible or params are not applied again.
    LaunchedEffect(true) {
        tabBarDelegate.showTabBar.value = isVisible
        // collect never returns, so it runs in a child coroutine. Otherwise the emit below would
        // never be reached. Both are cancelled when the effect leaves composition.
        launch { viewModel.state.collect { state.value = it } }
        viewModel.emit(VideoEvent.ViewAppeared(params))
    }

    Column(Modifier.verticalScroll(rememberScrollState())) {
        NavigationBar(
            idPath = route,
            modifier = Modifier,
            navigationButtonType = navigationButton,
            onClick = { navController.navigateUp() },
        )
        // state.value is re-read on each access, so Kotlin cannot smart-cast it. This is why each
        // branch casts explicitly.
        when (state.value) {
            is VideoState.FullScreenVideo -> {
                val video = (state.value as VideoState.FullScreenVideo).video
                // The height stays between 100 dp and the derived videoPlayerHeight.
                McVideo(
                    video.videoUrl,
                    route,
                    false,
                    false,
                    false,
                    Orientation.Landscape,
                    null,
                    Modifier.fillMaxWidth().heightIn(min = 100.dp, max = videoPlayerHeight),
                )
                // The text block appears when either field has content. If both are null or empty,
                // only the player is shown.
                if (video.title.isNotNullOrEmpty() || video.videoDescription.isNotNullOrEmpty()) {
                    TextsAndButton(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(
                            vertical = SpatialSystem.xxlarge.value.dp
                        ).semantics(mergeDescendants = true) {
                            // The click action is added only when clickThroughRoute is non-null,
                            // which matches showButton below. Returning true reports the click as
                            // handled.
                            video.clickThroughRoute?.run {
                                onClick(
                                    label = null,
                                    action = {
                                        viewModel.emit(VideoEvent.ClickThroughPressed)
                                        true
                                    }
                                )
                            }
                        },
                        idPath = route,
                        type = TextsAndButtonType.HERO,
                        title = video.title,
                        body = video.videoDescription,
                        textColor = Colors.foregroundPrimary(),
                        showButton = video.clickThroughRoute != null,
                    )
                }
            }

            is VideoState.GenericError -> {
                // Retrying re-sends ViewAppeared with the same params, repeating the initial
                // request.
                CommonErrorScreen(
                    idPath = route,
                    modifier = Modifier.fillMaxSize(),
                    state = (state.value as VideoState.GenericError).errorState,
                    clickAction = { viewModel.emit(VideoEvent.ViewAppeared(params)) }
                )
            }

            is VideoState.Loading -> {
                // Shown inside the scrolling column below the navigation bar.
                FullScreenLoader(idPath = route)
            }
        }
    }
}
