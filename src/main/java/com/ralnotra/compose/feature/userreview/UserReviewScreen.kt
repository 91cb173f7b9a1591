/*
 * Shows a user review prompt whose content comes from UserReviewViewModel, switching between a
 * loader, the prompt and an error screen by the current state. On first composition it sets the
 * tab bar visibility, sends ViewAppeared with params, and starts two collectors. One collector
 * copies view model state into local Compose state, which drives the `when` below. The other waits
 * for RequestUserReview, then asks for an in-app review and leaves the screen. Every user action,
 * including the error retry, only emits an event back to the view model.
 */
package com.ralnotra.compose.feature.userreview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import com.ralnotra.presentation.userReview.UserReviewEffect
import com.ralnotra.presentation.userReview.UserReviewEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.figmacomponents.qas.UserReviewQAS
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.lottie.LottieSpinningLoaderView
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.requestInAppReview
import com.ralnotra.presentation.userReview.UserReviewState
import com.ralnotra.presentation.userReview.UserReviewViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.ui.delegates.TabBarDelegate
import shared.utils.preventClickThrough
import kotlinx.coroutines.launch
import shared.utils.simplifyMethodName

@Composable
fun UserReviewScreen(
    navController: NavController,
    viewModel: UserReviewViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    params: String
) {
    // Screen id derived from the name of this composable
    val screenId = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Seeded with the view model's current value so the first frame has a state to render before
    // collection starts; after that, only the collector below updates it.
    val state = remember { mutableStateOf(viewModel.state.value) }
    val context = LocalContext.current
    // Keyed on a constant, so this block runs once while the screen stays in composition and is
    // not restarted by recomposition; its child coroutines are cancelled when the screen leaves.
    LaunchedEffect(true) {
        tabBarDelegate.showTabBar.value = showTabBar
        viewModel.emit(UserReviewEvent.ViewAppeared(params))
        // The review request comes before popping the back stack; navigation effects do nothing here.
        launch {
            viewModel.effect.collect {
                if (it is UserReviewEffect.RequestUserReview) {
                    requestInAppReview(context)
                    navController.popBackStack()
                }
            }
        }
        launch { viewModel.state.collect { state.value = it } }
    }
    // Shadowing `state` with the current value lets the smart casts below reach each subtype's
    // fields.
    when (val state = state.value) {
        is UserReviewState.Loading -> {
            // The loader fills the full width but only a quarter of the available height.
            Box(
                modifier = Modifier
                    .preventClickThrough()
                    .fillMaxHeight(0.25f)
                    .fillMaxWidth()
                    .background(Colors.backgroundSecondary())
                    .semantics {
                        // Gives the loader box a fixed semantic description, so it can be found
                        // through the semantics tree.
                        contentDescription = SemanticsTagConstants.ANALYTICS_LOADER_VIEW
                    },
                contentAlignment = Alignment.Center
            ) {
                LottieSpinningLoaderView(
                    idPath = screenId,
                    modifier = Modifier.size(Dp(SpatialSystem.xxlarge.value))
                )
            }
        }

        is UserReviewState.UserReview ->  {
            // The buttons and dismiss never navigate here. They only emit events, and leaving the
            // screen happens through the effect collector.
            UserReviewQAS(
                idPath = screenId,
                title  = state.title,
                detailsText  = state.subTitle,
                primaryButtonLabel  = state.primaryButton,
                type  = state.type,
                secondaryButtonLabel  = state.secondaryButton,
                primaryButtonAction = { viewModel.emit(UserReviewEvent.PrimaryButtonPressed) },
                secondaryButtonAction = { viewModel.emit(UserReviewEvent.SecondaryButtonPressed) },
                onDismissPressed = { viewModel.emit(UserReviewEvent.DismissPressed) },
            )
        }

        is UserReviewState.GenericError -> {
            // Retry sends the same ViewAppeared(params) as the first load, so it repeats that load
            // path.
            CommonErrorScreen(
                idPath = screenId,
                modifier = Modifier,
                state = state.errorState,
                clickAction = {
                    viewModel.emit(UserReviewEvent.ViewAppeared(params))
                }
            )
        }
    }
}
