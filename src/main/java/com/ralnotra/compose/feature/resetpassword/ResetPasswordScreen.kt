/*
 * Shows the reset-password flow as a full-screen Compose layout, with a navigation bar at the top
 * and, below it, one of four bodies chosen by the view model's current state. On first composition
 * it sets tab-bar visibility, sends ViewAppeared with params, and then copies every state the view
 * model emits into local Compose state, which drives recomposition. Both the system back press and
 * the bar's button pop the back stack.
 */
package com.ralnotra.compose.feature.resetpassword

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.ralnotra.presentation.resetpassword.ResetPasswordEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.resetpassword.ResetPasswordState
import com.ralnotra.presentation.resetpassword.ResetPasswordViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun ResetPasswordScreen(
    viewModel: ResetPasswordViewModel,
    navController: NavController,
    tabBarDelegate: TabBarDelegate,
    tabBarVisible: Boolean,
    navigationButton: NavigationButton,
    params: String,
) {
    // Derived from the name of the method enclosing this anonymous object
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Seeded with the view model's current value so the first frame shows real state before the
    // collector in LaunchedEffect starts.
    val state = remember {
        mutableStateOf(viewModel.state.value)
    }

    BackHandler(enabled = true) {
        navController.popBackStack()
    }

    // Keyed on a constant, so it runs once when the screen enters composition and is cancelled
    // when the screen leaves. Collect does not return while the effect is active, so any step
    // placed after it would not run.
    LaunchedEffect(true) {
        tabBarDelegate.showTabBar.value = tabBarVisible

        viewModel.emit(ResetPasswordEvent.ViewAppeared(params))

        viewModel.state.collect { newState ->
            state.value = newState
        }
    }

    val translations = state.value.translations

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
    ) {
        // There are two references: the bar anchors to the parent's top, and whichever body is
        // shown attaches beneath it.
        val (navigationBar, mainContent) = createRefs()

        NavigationBar(
            modifier = Modifier.constrainAs(navigationBar) { top.linkTo(parent.top) },
            navigationButtonType = navigationButton,
            onClick = { navController.popBackStack() },
            idPath = idPath,
        )

        // Every branch constrains the same mainContent reference, which works because only one
        // branch composes for a given state. Loading and ResetPassword are linked to both the
        // bar's bottom and the parent's bottom, which centres them vertically in the space below
        // the bar. The error and information views are anchored only at the top.
        when (val currentState = state.value) {
            is ResetPasswordState.Loading -> {
                FullScreenLoader(
                    modifier = Modifier.constrainAs(mainContent) {
                        top.linkTo(navigationBar.bottom)
                        bottom.linkTo(parent.bottom)
                    },
                    idPath = idPath
                )
            }
            is ResetPasswordState.GenericError -> {
                // The retry action sends ViewAppeared again with the same params, repeating the
                // request made when the screen first appeared.
                CommonErrorScreen(
                    state = currentState.errorState,
                    modifier = Modifier.constrainAs(mainContent) {
                        top.linkTo(navigationBar.bottom)
                    },
                    clickAction = {
                        viewModel.emit(ResetPasswordEvent.ViewAppeared(params))
                    },
                    idPath = idPath,
                )
            }
            is ResetPasswordState.ResetPasswordInformation ->
                ResetPasswordInformationContent(
                    modifier = Modifier.constrainAs(mainContent) {
                        top.linkTo(navigationBar.bottom)
                    },
                    idPath = idPath,
                    state = currentState,
                    viewModel = viewModel,
                )
            is ResetPasswordState.ResetPassword ->
                ResetPasswordContent(
                    modifier = Modifier.constrainAs(mainContent) {
                        top.linkTo(navigationBar.bottom)
                        bottom.linkTo(parent.bottom)
                    },
                    idPath = idPath,
                    state = currentState,
                    viewModel = viewModel,
                )
        }
    }
}
