/*
 * Draws the registration tutorial, choosing its body from the state that
 * RegistrationTutorialViewModel publishes. On first composition it sets tab bar visibility and
 * sends ViewAppeared with the incoming params. After that, every state change recomposes the
 * screen. The navigation bar is drawn for every state. Below it comes an error view, a loader or
 * the slide show with its buttons, and each user action goes back to the view model as an event.
 */
package com.ralnotra.compose.feature.registrationtutorial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.SlideShow
import com.ralnotra.compose.ui.figmacomponents.SlideShowSlideData
import com.ralnotra.compose.ui.figmacomponents.toSlideData
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.registrationtutorial.RegistrationTutorialEvent
import com.ralnotra.presentation.registrationtutorial.RegistrationTutorialState
import com.ralnotra.presentation.registrationtutorial.RegistrationTutorialViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

/**
 * params is passed unchanged into every ViewAppeared event, both on first appearance and on error
 * retry.
 */
@Composable
fun RegistrationTutorialScreen(
        viewModel: RegistrationTutorialViewModel,
        navController: NavController,
        tabBarDelegate: TabBarDelegate,
        isTabPage: Boolean,
        navigationButton: NavigationButton,
        params: String,
) {
    // The anonymous object's enclosing method resolves to this function. Its simplified name
    // becomes the id prefix given to every child component, and orEmpty covers a missing method or
    // name.
    val idPath =
            object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()

    // The constant key runs this block once per entry into composition rather than on every
    // recomposition, so the load is not repeated while the screen stays shown.
    LaunchedEffect(true) {
        tabBarDelegate.showTabBar.value = isTabPage
        viewModel.emit(RegistrationTutorialEvent.ViewAppeared(params))
    }

    // Each new value from the view model's state recomposes this function.
    val registrationTutorialState by viewModel.state.collectAsState()

    // Translations come from the base state, so every state branch can read them.
    val availableTranslations = registrationTutorialState.translations
    // The safe casts give null for any other subtype. The when below checks error first, then
    // loading, then ready, and a state matching none of them leaves only the navigation bar.
    val genericErrorState = registrationTutorialState as? RegistrationTutorialState.GenericError
    val loadingState = registrationTutorialState as? RegistrationTutorialState.Loading
    val registrationTutorialReadyState =
            registrationTutorialState as? RegistrationTutorialState.RegistrationTutorial

    Column(
            modifier = Modifier.fillMaxSize()
                    .background(color = Colors.backgroundSecondary()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        // Back navigation is handled here directly through the back stack, not through a view
        // model event.
        NavigationBar(
                idPath,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                navigationButtonType = navigationButton,
                onClick = { navController.popBackStack() },
        )

        when {
            genericErrorState != null -> {
                // Retry sends the same ViewAppeared event as the first load, with the same params.
                CommonErrorScreen(
                        idPath,
                        modifier = Modifier.fillMaxSize(),
                        state = genericErrorState.errorState,
                        clickAction = {
                            viewModel.emit(RegistrationTutorialEvent.ViewAppeared(params))
                        }
                )
            }
            loadingState != null -> {
                FullScreenLoader(idPath)
            }
            registrationTutorialReadyState != null -> {
                // The slide list is rebuilt from the ready state on each recomposition of this
                // branch.
                val slides: List<SlideShowSlideData> =
                        registrationTutorialReadyState.registrationTutorialSlides.map {
                            it.toSlideData()
                        }
                // The slides above, the register and login buttons below them.
                val pagerState = rememberPagerState(pageCount = { slides.size })
                Column(modifier = Modifier.fillMaxSize()) {
                    // weight(1f) lets the slide show take whatever height is left after the button
                    // container. Reading currentPage here recomposes the pagination label whenever
                    // the user swipes.
                    SlideShow(
                            idPath = idPath,
                            modifier = Modifier.weight(1f),
                            slides = slides,
                            state = pagerState,
                            linkPressed = { viewModel.emit(RegistrationTutorialEvent.LinkPressed(it)) },
                            paginationLabel = registrationTutorialReadyState.getIndexAccessibilityString(pagerState.currentPage),
                            previousContentDescription = availableTranslations.accessibilityPreviousButton,
                            nextContentDescription = availableTranslations.accessibilityNextButton,
                    )
                    // Register and Login go to the view model as events, and this screen does no
                    // navigation for them.
                    ButtonContainer(
                            idPath = idPath,
                            primaryText = availableTranslations.registerButtonText,
                            onPrimaryClick = { viewModel.emit(RegistrationTutorialEvent.Register) },
                            secondaryText = availableTranslations.loginButtonText,
                            onSecondaryClick = { viewModel.emit(RegistrationTutorialEvent.Login) },
                    )
                }
            }
        }
    }
}
