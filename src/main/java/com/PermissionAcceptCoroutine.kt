package com

import androidx.compose.foundation.pager.PagerState
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.ralnotra.compose.feature.onboarding.content.PermissionSlideData
import com.ralnotra.compose.feature.onboarding.content.nextSlide
import com.ralnotra.presentation.onboarding.OnboardingEvent
import com.ralnotra.presentation.onboarding.OnboardingViewModel
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun OnboardingViewModel.acceptPermission(
    permissionSlideData: PermissionSlideData,
    pagerState: PagerState
) {
    // An exception from emitting or paging, other than cancellation, is logged and swallowed, and the caller never sees it.
    // If the emit throws, the pager does not advance.
    try {
        emit(
            OnboardingEvent.PermissionAccepted(
                permissionSlideData.id,
                permissionSlideData.type,
                true
            )
        )
        pagerState.nextSlide(permissionSlideData.pageNumber, this)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // A null message is logged as an empty string.
        Firebase.crashlytics.log(e.message.orEmpty())
    }
}
