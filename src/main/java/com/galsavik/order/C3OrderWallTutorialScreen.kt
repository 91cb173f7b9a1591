/*
 * Shows the order-wall tutorial inside a sheet with a back action, choosing the body from the view
 * model's state. The public composable reads that state in a lifecycle-aware way, so updates stop
 * while the screen is below STARTED. It also pushes showTabBar into the shared tab bar delegate
 * and sends events back only through viewModel.emit. ViewAppeared carries params on each resume,
 * and BackButtonPressed comes from the title bar.
 */
package com.galsavik.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.ui.components.layout.Oversheet
import com.galsavik.ui.components.layout.TitleBarActions
import com.ralnotra.presentation.c3orderwalltutorial.C3OrderWallTutorialEvent
import com.ralnotra.presentation.c3orderwalltutorial.C3OrderWallTutorialState
import com.ralnotra.presentation.c3orderwalltutorial.C3OrderWallTutorialViewModel
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.customcomponents.InAppEmptyError
import com.galsavik.ui.customcomponents.LearnMoreTutorial
import com.skydoves.compose.stability.runtime.TraceRecomposition
import shared.ui.delegates.TabBarDelegate
import shared.utils.extensions.rememberLifecycleEvent
import shared.utils.simplifyMethodName

/**
 * Keeps the tab bar in step with showTabBar, reports the tutorial as shown on ON_RESUME, and sends
 * BackButtonPressed to the view model.
 */
@Composable
@TraceRecomposition
fun C3OrderWallTutorialScreen(
    viewModel: C3OrderWallTutorialViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    params: String
) {
    // Name of this composable, taken from its enclosing method
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val state by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleEvent = rememberLifecycleEvent()

    // Keyed on showTabBar, so the delegate is written on first composition and again only when the
    // flag changes, not on every recomposition.
    LaunchedEffect(showTabBar) {
        tabBarDelegate.showTabBar.value = showTabBar
    }

    // Re-runs each time the observed lifecycle event changes. Only ON_RESUME emits, so coming back
    // to the screen sends ViewAppeared again with the same params, and other events are ignored.
    LaunchedEffect(lifecycleEvent) {
        when (lifecycleEvent) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel.emit(C3OrderWallTutorialEvent.ViewAppeared(params))
            }

            else -> {}
        }
    }

    // Only idPath, state and a back callback are passed down, which keeps the content free of the
    // view model and delegate.
    C3OrderWallTutorialContent(
        idPath = idPath,
        state = state,
        onBackPressed = {
            viewModel.emit(C3OrderWallTutorialEvent.BackButtonPressed)
        }
    )
}

/**
 * The title and back label are read from state.translations before the branch on state. So
 * translations must be available in the loading and error states too, not only in Tutorial.
 */
@Composable
@TraceRecomposition
private fun C3OrderWallTutorialContent(
    idPath: String,
    state: C3OrderWallTutorialState,
    onBackPressed: () -> Unit
) {
    // idPath is passed to every child, so their tags share one root.
    Oversheet(
        idPath,
        title = state.translations.tutorialScreenHeader,
        leftAction = TitleBarActions.Action.Back(state.translations.navigationButtonContentDescription),
        onLeftClick = onBackPressed,
        content =
            {
                when (state) {
                    is C3OrderWallTutorialState.Loading -> FullScreenLoader(idPath)
                    is C3OrderWallTutorialState.Tutorial -> LearnMoreTutorial(idPath, state.sections)
                    is C3OrderWallTutorialState.GenericError -> InAppEmptyError(
                        idPath = idPath,
                        title = state.errorState.translations.title,
                        description = state.errorState.translations.message,
                    )
                }
            }
    )
}
