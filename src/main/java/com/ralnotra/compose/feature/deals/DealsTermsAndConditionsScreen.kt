/*
 * Shows a deals terms-and-conditions screen: a navigation bar with a header above a body that
 * switches between a loader, the scrollable terms text and an error screen. On start it sets the
 * tab bar's visibility, copies each new view model state into a local holder, and sends a
 * ViewAppeared event carrying params. Taps on links in the terms, and the retry button, go back to
 * the view model as events, so the view model owns all loading and link handling.
 */
package com.ralnotra.compose.feature.deals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.ralnotra.presentation.dealstermsandconditions.DealsTermsAndConditionsEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.text.TextLinkMediumRegular
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.dealstermsandconditions.DealsTermsAndConditionsState
import com.ralnotra.presentation.dealstermsandconditions.DealsTermsAndConditionsViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

/**
 * The screen passes params to the view model unchanged, and isActivityResult only decides whether
 * the tab bar is visible.
 */
@Composable
fun DealsTermsAndConditionsScreen(
    navController: NavController,
    viewModel: DealsTermsAndConditionsViewModel,
    tabBarDelegate: TabBarDelegate,
    isActivityResult: Boolean,
    navigationButton: NavigationButton,
    params: String
) {
    // Simplified name of the enclosing function, used as the id path of the child components
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""

    // Holds a copy of the view model state taken once, on first composition. The screen redraws
    // only when this holder is written, which the start effect below does.
    val state = remember { mutableStateOf(viewModel.state.value) }

    // Read from the base state type, so the header has text in every branch below, including
    // Loading and GenericError.
    val translations = state.value.translations

    // A constant key runs this block once while the screen stays in composition, and it is
    // cancelled when the screen leaves, which also stops the child collector.
    LaunchedEffect(true) {
        // The tab bar is shown only when the screen was opened as an activity result; otherwise it
        // is hidden.
        tabBarDelegate.showTabBar.value = isActivityResult
        // The collection runs in its own child coroutine because collect suspends until the stream
        // ends; called inline, it would hold up the ViewAppeared event below.
        launch { viewModel.state.collect { state.value = it } }
        viewModel.emit(DealsTermsAndConditionsEvent.ViewAppeared(params))
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(Colors.backgroundSecondary())
            .fillMaxSize()
    ) {
        val navigationButtonContentDescription = state.value.translations.navigationButtonContentDescription
        NavigationBar(
            navigationButtonType = navigationButton,
            onClick = { navController.navigateUp() },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            idPath = idPath,
            headline = translations.termsAndConditionsHeader
        )

        // Smart casts do not work on state.value because it is a property getter, so each branch
        // casts explicitly.
        when (state.value) {
            is DealsTermsAndConditionsState.TermsAndConditions -> {
                val conditions = (state.value as DealsTermsAndConditionsState.TermsAndConditions).conditions
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .verticalScroll(rememberScrollState())
                ) {
                    // Whatever value the text component passes for a tapped link goes to the view
                    // model as LinkPressed; the screen does not open links itself.
                    TextLinkMediumRegular(modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            horizontal = SpatialSystem.xxlarge.value.dp,
                            vertical = SpatialSystem.large.value.dp
                        ),
                        idPath = idPath,
                        text = conditions,
                        onClick = { viewModel.emit(DealsTermsAndConditionsEvent.LinkPressed(it)) })
                }
            }

            is DealsTermsAndConditionsState.Loading -> {
                // The loader fills the space below the navigation bar, so the back button keeps
                // working while loading.
                FullScreenLoader(idPath = idPath)
            }

            is DealsTermsAndConditionsState.GenericError -> {
                val error = state.value as DealsTermsAndConditionsState.GenericError
                // Retry reuses the same `params` sent when the screen appeared, so it requests the same
                // terms again.
                CommonErrorScreen(
                    modifier = Modifier
                        .fillMaxSize(),
                    state = error.errorState,
                    idPath = idPath,
                    clickAction = { viewModel.emit(DealsTermsAndConditionsEvent.ViewAppeared(params)) }
                )
            }
        }
    }
}
