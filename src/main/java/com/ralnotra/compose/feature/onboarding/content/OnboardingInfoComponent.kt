/*
 * Shows the info slides in a Tutorial carousel and records which slides the user has seen. A
 * coroutine watches the pager's current page and appends each slide the first time it appears.
 * Whenever the Tutorial reports a slide as shown, the accumulated list is passed to
 * slideShownCallback. Link presses, button texts and accessibility strings are forwarded from the
 * parameters and the InfoCarousel state.
 */
package com.ralnotra.compose.feature.onboarding.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier

import com.ralnotra.compose.ui.components.Tutorial
import com.ralnotra.compose.ui.figmacomponents.toSlideData
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.core.models.UrlLink
import com.ralnotra.presentation.onboarding.OnboardingState
import com.ralnotra.presentation.onboarding.models.OnboardingInfoSlide
import shared.utils.simplifyMethodName

@Composable
fun OnboardingInfoComponent(
  idPath: String,
  slides: List<OnboardingInfoSlide>,
  pagerState: PagerState = rememberPagerState(pageCount = { slides.size }),
  buttonLabel: String,
  slideShownCallback: (slides: List<OnboardingInfoSlide>) -> Unit,
  linkPressedCallback: (link: UrlLink) -> Unit,
  onboardingState: OnboardingState.InfoCarousel,
) {
  // The local object's enclosing method is this composable, which gives its name
  val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
  // Base for the test tags inside Tutorial.
  val locatorId = "$idPath/$composableName"
  // The list is changed in place, so the state's value never changes and adding a slide triggers
  // no recomposition. The same list instance is what slideShownCallback receives.
  val shownSlides = remember {
    mutableStateOf(value = mutableListOf<OnboardingInfoSlide>())
  }
  // Keyed on a constant, so it starts once. It keeps collecting from the pagerState and slides
  // captured in the first composition.
  LaunchedEffect(true) {
    snapshotFlow { pagerState.currentPage }.collect { page ->
      val slide = slides[page]
      // Skips slides already recorded, so the list keeps first-view order. Visiting pages 0, 1, 0,
      // 2 gives slides 0, 1, 2.
      if (slide !in shownSlides.value) {
        shownSlides.value.add(slide)
      }
    }
  }
  
  Tutorial(
    locatorId = locatorId,
    modifier = Modifier
      .background(color = Colors.backgroundSecondary())
      .fillMaxWidth()
      .fillMaxHeight(),
    slides = slides.map {
      // Each info slide is converted into the slide model that Tutorial renders.
      it.toSlideData()
    },
    nextButtonContentDescription = buttonLabel,
    onSlideShown = { slideShownCallback(shownSlides.value) },
    onLinkPressed = linkPressedCallback,
    pagerState = pagerState,
    previousButtonText = onboardingState.translations.previousButtonContentDescription,
    nextButtonText = onboardingState.translations.nextButtonContentDescription,
    getIndexAccessibleString = onboardingState.getIndexAccessibilityString,
  )
}
