/*
 * Shows the permission slides and then the consent slides as the pages of one horizontal pager,
 * and reports the class name of each newly visible slide through visibleSlide. Each answer on a
 * slide is emitted to the view model as a PermissionAccepted event. After that, nextSlide either
 * scrolls to the following page or, on the last page, emits OnboardingCompleted. Advancing uses
 * each slide's own pageNumber, so those numbers must match the slide's index in the combined list.
 */
package com.ralnotra.compose.feature.onboarding.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.utils.toManifestPermission
import com.ralnotra.core.models.AppPermission
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.onboarding.OnboardingEvent
import com.ralnotra.presentation.onboarding.OnboardingViewModel

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CancellationException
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
  // Prefix for the test tags, so automated UI tests can locate the pager.
  val locatorId = idPath + "/OnboardingConsentAndPermissionContent"
  val coroutineScope = rememberCoroutineScope()
  // Permission slides come first. With 3 permission and 2 consent slides, pages 0 to 2 are
  // permission slides and pages 3 and 4 are consent slides.
  val allSlides = permissionSlides + consentSlides
  val pagerState = rememberPagerState(pageCount = { allSlides.size })
  
  // Maps the current page to its slide and reports only when the slide differs from the last one
  // reported. The reported string is the runtime class's simple name, so slides of the same class
  // report the same string.
  LaunchedEffect(pagerState) {
    snapshotFlow { pagerState.currentPage }.map { index ->
      allSlides[index]
    }.distinctUntilChanged().collect {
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
      // The page index is clamped to the last slide.
      when (val slide = allSlides[page.coerceIn(0, allSlides.size - 1)]) {
        is PermissionSlideData -> {
          // The answer is emitted first, then the pager moves on (or finishes after the last page).
          val onPermissionResult: (Boolean) -> Unit = { granted ->
            coroutineScope.launch {
              // If emit throws, nextSlide is skipped and the pager stays on this page.
              try {
                viewModel.emit(OnboardingEvent.PermissionAccepted(slide.id, slide.type, granted))
                pagerState.nextSlide(slide.pageNumber, viewModel)
              } catch (e: CancellationException) {
                throw e
              } catch (e: Exception) {
                Firebase.crashlytics.log(e.message.orEmpty())
              }
            }
          }
          // The system permission dialog's result, granted or denied, goes through the same path
          // as a button answer.
          val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onPermissionResult)
          PermissionSlide(
            idPath = idPath,
            slide = slide,
            viewModel = viewModel,
            // Advertising-id and partner slides have no manifest permission: they are accepted
            // at once; the others are asked for through the system dialog.
            onClick = {
              when (slide.type) {
                AppPermission.GoogleAdvertId, AppPermission.Partners -> onPermissionResult(true)
                else -> permissionLauncher.launch(slide.type.toManifestPermission())
              }
            },
            onNegativeClick = onPermissionResult,
          )
        }

        is ConsentSlideData -> {
          ConsentSlide(
            idPath = idPath,
            slide = slide,
            viewModel = viewModel,
            consentAccepted = { accepted ->
              coroutineScope.launch {
                // A consent slide with a null type emits no event but still advances the pager.
                slide.type?.let { viewModel.emit(OnboardingEvent.PermissionAccepted(slide.id, it, accepted)) }
                pagerState.nextSlide(slide.pageNumber, viewModel)
              }
            },
          )
        }
      }
    },
  )
}

/**
 * currentSlide is zero-based. With pageCount 5, page 4 emits OnboardingCompleted and page 2
 * scrolls to page 3; scrollToPage jumps without animation.
 */
internal suspend fun PagerState.nextSlide(currentSlide: Int, viewModel: OnboardingViewModel) {
  if (currentSlide == pageCount - 1) {
    viewModel.emit(OnboardingEvent.OnboardingCompleted)
  } else {
    scrollToPage(currentSlide + 1)
  }
}
