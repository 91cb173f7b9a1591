package com.ralnotra.compose.feature.onboarding.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.onboarding.OnboardingEvent
import com.ralnotra.presentation.onboarding.OnboardingViewModel

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
internal fun OnboardingConsentAndPermissionContent(
  idPath: String,
  viewModel: OnboardingViewModel,
  permissionSlides: List<PermissionSlideData>,
  consentSlides: List<ConsentSlideData>,
  visibleSlide: (slideName: String) -> Unit,
) {
  val locatorId = idPath + "/OnboardingConsentAndPermissionContent"
  val coroutineScope = rememberCoroutineScope()
  // Permission slides come first and consent slides after them, so a pager index maps straight
  // into this combined list.
  val allSlides = permissionSlides + consentSlides
  val pagerState = rememberPagerState(pageCount = { allSlides.size })
  
  LaunchedEffect(pagerState) {
    // snapshotFlow emits the starting page at once, so the first visible slide is reported without
    // any swipe.
    snapshotFlow { pagerState.currentPage }.map { index ->
      allSlides[index]
    }.distinctUntilChanged().collect {
      // distinctUntilChanged compares slide objects, so a recomposition on the same page reports
      // nothing. A class with no simple name is reported as "Unknown".
      visibleSlide(it::class.simpleName ?: "Unknown")
    }
  }
  
  HorizontalPager(
    state = pagerState,
    modifier = Modifier
      .testTag(tag = "$locatorId/HorizontalPager")
      .fillMaxSize()
      .background(color = Colors.backgroundSecondary()),
    verticalAlignment = Alignment.Top,
    pageContent = { page ->
      when (allSlides[page]) {
        is PermissionSlideData.Notifications -> {
          NotificationPermissionSlide(
            containerLocatorId = "$locatorId/NotificationPermissionSlide",
            permissionSlideData = (allSlides[page] as PermissionSlideData.Notifications),
            navigateNext = {
              coroutineScope.launch {
                pagerState.nextSlide(page, viewModel)
              }
            },
          )
        }
        
        is ConsentSlideData.TermsOfUse -> {
          // This slide's next action only emits an event and never moves the pager. The checkbox
          // ignores the value it is given and emits a toggle event, with its checked state read
          // from the view model.
          ConsentSlide(
            idPath = idPath,
            containerLocatorId = "$locatorId/TermsOfUse",
            slideData = (allSlides[page] as ConsentSlideData.TermsOfUse),
            slot = {
              Checkbox(
                modifier = Modifier
                  .testTag(tag = "$locatorId/Checkbox"),
                checked = viewModel.viewState.value.agreedToTerms,
                onCheckedChange = { viewModel.emit(event = OnboardingEvent.TermsAndConditionsUpdated) },
                colors = CheckboxDefaults.colors(
                  checkedColor = Colors.brandPrimary,
                  uncheckedColor = Colors.iconsDarkPrimary,
                  checkmarkColor = Colors.backgroundPrimary,
                ),
              )
            },
            navigateNext = {
              viewModel.emit(event = OnboardingEvent.AcceptTermsAndConditionsTapped)
            },
          )
        }
      }
    },
  )
}

/**
 * currentSlide is a page index. On the last page (pageCount - 1) this finishes onboarding instead
 * of scrolling, so the pager never goes past its end.
 */
internal suspend fun PagerState.nextSlide(currentSlide: Int, viewModel: OnboardingViewModel) {
  if (currentSlide == pageCount - 1) {
    viewModel.emit(OnboardingEvent.OnboardingCompleted)
  } else {
    scrollToPage(currentSlide + 1)
  }
}
