/*
 * Shows a home splash sheet by copying a view model's state flow into local Compose state and
 * choosing between an error screen, a full-screen loader and the splash banner. HomeSplashScreen
 * sets tab bar visibility and starts collecting state once. It sends ViewAppeared with params on
 * every ON_RESUME and again from the error screen's retry. HomeSplashScreenContent sets the
 * sheet's corners and scrim from the splash type, then lays out SplashBanner and turns each banner
 * callback into a view model event. The background color state lives in the parent and is written
 * back by the banner.
 */
package com.ralnotra.compose.feature.homesplash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.ralnotra.presentation.homesplash.HomeSplashEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.delegates.SheetShapeDelegate
import com.ralnotra.compose.ui.figmacomponents.SplashBanner
import com.ralnotra.compose.ui.figmacomponents.SplashBannerVersion
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundAccent
import com.ralnotra.compose.ui.utils.extensions.Ref
import com.ralnotra.presentation.homesplash.HomeSplashState
import com.ralnotra.presentation.homesplash.HomeSplashViewModel
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName
import shared.utils.extensions.rememberLifecycleEvent
import timber.log.Timber

@Composable
fun HomeSplashScreen(
    viewModel: HomeSplashViewModel,
    tabBarDelegate: TabBarDelegate,
    visible: Boolean,
    params: String,
    sheetShapeDelegate: SheetShapeDelegate
) {
    // Name of the enclosing composable, used as the id path of the screen
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""

    // Seeded with the view model's current value, so the first composition already renders a real
    // state before the collector below starts.
    val state: MutableState<HomeSplashState> = remember { mutableStateOf(viewModel.state.value) }
    val backgroundAccent = Colors.backgroundAccent()
    // Has no remember key, so it keeps the accent color read at first composition until the
    // banner's onBackgroundColor replaces it.
    val backgroundColor: MutableState<Color> = remember { mutableStateOf(backgroundAccent) }
    val focusRequester = remember { FocusRequester() }
    val lifecycleEvent = rememberLifecycleEvent()

    // Keyed on a constant, so it runs once per entry into composition and later changes to visible
    // are not applied. collect suspends while the screen stays composed, so the tab bar line has
    // to come before it.
    LaunchedEffect(true) {
        tabBarDelegate.showTabBar.value = visible
        viewModel.state.collect { state.value = it }
    }
    // Restarts on every lifecycle change, but only ON_RESUME sends ViewAppeared, so each return to
    // the foreground asks for the splash again.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            viewModel.emit(HomeSplashEvent.ViewAppeared(params))
        }
    }

    // Counts and logs the recompositions of this screen
    val ref = remember { Ref(0) }
    // SideEffect runs after a composition is applied, so the count logged below lags by one: the
    // first composition logs 0.
    SideEffect { ref.value++ }
    Timber.tag("MCDInspect").d("$idPath - Compositions: HomeSplashScreen ${ref.value}")

    when (state.value) {
        is HomeSplashState.GenericError -> {
            // A smart cast is not possible on state.value, which is why the explicit cast is
            // needed here and in the Loaded branch.
            CommonErrorScreen(
                idPath = idPath,
                modifier = Modifier.fillMaxSize(),
                state = (state.value as HomeSplashState.GenericError).errorState
            ) {
                // Retry sends the same ViewAppeared event with the same params as the resume path.
                viewModel.emit(HomeSplashEvent.ViewAppeared(params))
            }
        }

        is HomeSplashState.Loading -> FullScreenLoader(
            idPath = idPath,
            modifier = Modifier.fillMaxSize()
        )

        is HomeSplashState.Loaded -> {
            HomeSplashScreenContent(
                idPath = idPath,
                viewModel = viewModel,
                state = state.value as HomeSplashState.Loaded,
                backgroundColor = backgroundColor,
                sheetShapeDelegate = sheetShapeDelegate,
                focusRequester = focusRequester
            )
        }
    }
}

@Composable
@Suppress("LongParameterList")
fun HomeSplashScreenContent(
    idPath: String,
    viewModel: HomeSplashViewModel,
    state: HomeSplashState.Loaded,
    backgroundColor: MutableState<Color>,
    sheetShapeDelegate: SheetShapeDelegate,
    focusRequester: FocusRequester
) {
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Joins the parent's idPath and this composable's simplified name with a slash, so the
    // banner's id nests under the screen's id.
    val bannerIdPath = "$idPath/$composableName"

    val isFullScreen = state.splashType == HomeSplashState.Loaded.SplashType.FullScreen
    // These delegate calls run directly in composition, so they repeat on every recomposition.
    // FullScreen gets square top corners, and any other type gets the l corner radius.
    if (isFullScreen) {
        sheetShapeDelegate.setTopCorner(0.dp)
    } else {
        sheetShapeDelegate.setTopCorner(CornerRadius.l.value.dp)
    }
    // The scrim is black at 70% opacity for both splash types.
    sheetShapeDelegate.setScrimColor(Color.Black.copy(alpha = 0.7f))

    // When the content is null nothing is drawn, even though the sheet shape and scrim are already
    // set.
    state.homeSplashContent?.let {
        Box(
            modifier = Modifier
                .navigationBarsPadding()
                .fillMaxWidth()
                .then(
                    if (isFullScreen) Modifier.fillMaxHeight()
                    else Modifier.wrapContentHeight()
                )
                .background(backgroundColor.value),
            contentAlignment = Alignment.TopCenter
        ) {
            SplashBanner(
                idPath = bannerIdPath,
                modifier = Modifier,
                homeSplashContent = it,
                version = if (isFullScreen) SplashBannerVersion.FULL_SCREEN else SplashBannerVersion.HALF_SCREEN,
                primaryLabel = state.translations.findOutMoreButtonTitle,
                onContentPressed = { viewModel.emit(HomeSplashEvent.HomeSplashContentPressed) },
                videoProgressChange = { viewModel.emit(HomeSplashEvent.VideoProgressChange(it)) },
                videoCompleted = { viewModel.emit(HomeSplashEvent.VideoCompleted(it)) },
                videoPlayBackStateChange = { viewModel.emit(HomeSplashEvent.VideoPlayBackStateChange(it)) },
                onDismiss = { viewModel.emit(HomeSplashEvent.HomeSplashContentDismissed) },
                onBackgroundColor = { color -> backgroundColor.value = color },
                focusRequester = focusRequester
            )
        }
    }
}
