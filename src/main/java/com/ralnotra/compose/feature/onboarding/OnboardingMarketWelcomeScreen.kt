/*
 * Maps the OnboardingViewModel state flow onto onboarding UI: a loader, an info carousel, a
 * consent-and-permission pager or an error screen. On entry it sets tab bar visibility, sends
 * ViewAppeared with params at most once per saved instance, and then mirrors the view model's
 * state into local Compose state that drives the when branch. User actions go back as
 * OnboardingEvents through viewModel.emit, and the error screen's retry resends ViewAppeared with
 * the same params.
 */
package com.ralnotra.compose.feature.onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import com.ralnotra.compose.feature.onboarding.content.OnboardingConsentAndPermissionContent
import com.ralnotra.compose.feature.onboarding.content.OnboardingInfoComponent
import com.ralnotra.compose.feature.onboarding.content.toConsentSlideData
import com.ralnotra.compose.feature.onboarding.content.toPermissionSlide
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.presentation.onboarding.OnboardingEvent
import com.ralnotra.presentation.onboarding.OnboardingState
import com.ralnotra.presentation.onboarding.OnboardingViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

/**
 * Onboarding Market Welcome Screen.
 * State to content mapping happens here.
 */
@Composable
internal fun OnboardingMarketWelcomeScreen(
    viewModel: OnboardingViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    params: String
) {
    // This is seeded with the current value, so the first frame already shows the live state
    // before collection starts in the effect below.
    val state = remember { mutableStateOf(viewModel.state.value) }
    // Id path is derived from the name of the enclosing function
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""

    // rememberSaveable keeps the flag across activity recreation, so the relaunched effect does
    // not send ViewAppeared a second time.
    val hasReceivedOnLoad = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(key1 = true) {
        tabBarDelegate.showTabBar.value = showTabBar
        if (hasReceivedOnLoad.value.not()) {
            hasReceivedOnLoad.value = true
            viewModel.emit(OnboardingEvent.ViewAppeared(params))
        }
        // collect suspends for as long as the effect lives and is cancelled when the screen leaves
        // composition, which is why it comes after the one-off load event.
        viewModel.state.collect { state.value = it }
    }

    when (val stateValue = state.value) {
        is OnboardingState.Loading -> FullScreenLoader(idPath)
        is OnboardingState.InfoCarousel -> {
            val specificState = state.value as OnboardingState.InfoCarousel
            with(specificState) {
                // If the carousel has no slides, this state renders nothing.
                if (slides.isNotEmpty()) {
                    // Runs once per first slide id shown in this branch and always reports the first
                    // slide's id.
                    LaunchedEffect(slides.first().id) {
                        viewModel.emit(OnboardingEvent.SlideHasBeenSeen(slides.first().id))
                    }
                    // In the completion callback, every slide in the shown list is reported as
                    // seen first, and only then is InfoSlidesCompleted emitted.
                    OnboardingInfoComponent(
                        idPath = idPath,
                        slides = slides,
                        buttonLabel = buttonText,
                        slideShownCallback = { shown ->
                            shown.forEach { viewModel.emit(OnboardingEvent.SlideHasBeenSeen(it.id)) }
                            viewModel.emit(OnboardingEvent.InfoSlidesCompleted)
                        },
                        linkPressedCallback = { viewModel.emit(OnboardingEvent.LinkPressed(it)) },
                        onboardingState = specificState,
                    )

                }
            }
        }
        is OnboardingState.ActionSlides -> {
            with(stateValue) {
                // Only the size of mergedSlides is used here, as the total passed to every slide.
                val mergedSlides = consentSlides + permissionSlides
                // Permission slides take the leading positions and consent slides follow them. For
                // example, with 3 permission slides and 2 consent slides, the permissions get
                // positions 0, 1 and 2, the consents get 3 and 4, and each slide is given a total
                // of 5.
                val mappedPermissions = permissionSlides.mapIndexed { index, slide ->
                    slide.toPermissionSlide(index, mergedSlides.count())
                }
                // Each consent slide's position is offset by the number of permission slides, so
                // it follows the last permission slide.
                val mappedConsents = consentSlides.mapIndexed { index, slide ->
                    slide.toConsentSlideData(permissionSlides.count() + index, mergedSlides.count())
                }
                OnboardingConsentAndPermissionContent(
                    idPath = idPath,
                    viewModel = viewModel,
                    permissionSlides = mappedPermissions,
                    consentSlides = mappedConsents,
                    // The pager itself finishes onboarding after the last slide.
                    visibleSlide = {},
                )
            }
        }
        is OnboardingState.GenericError -> CommonErrorScreen(
            idPath = idPath,
            modifier = Modifier.fillMaxSize(),
            state = stateValue.errorState,
            clickAction = { viewModel.emit(OnboardingEvent.ViewAppeared(params)) },
        )
    }
}
