/*
 * Handles acceptance of an onboarding permission slide. It reports the slide's id, type and
 * permission result to the view model, then moves the pager to the next slide.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.pager.PagerState

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.ralnotra.compose.feature.onboarding.content.PermissionSlideData
import com.ralnotra.compose.feature.onboarding.content.nextSlide
import com.ralnotra.presentation.onboarding.OnboardingEvent
import com.ralnotra.presentation.onboarding.OnboardingViewModel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class PermissionSlideEmitLambda(
    val contentViewModel: OnboardingViewModel,
    val nextTextInputSlideData: PermissionSlideData,
    val hasPermission: Boolean,
    val permissionMode: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val id = nextTextInputSlideData.id
            val type = nextTextInputSlideData.type
            val flag: Boolean = hasPermission

            // If emit throws, nextSlide is not reached and the pager stays on the current slide.
            contentViewModel.emit(OnboardingEvent.PermissionAccepted(id, type, flag))
            permissionMode.nextSlide(nextTextInputSlideData.pageNumber, contentViewModel)

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Firebase.crashlytics.log(e.message ?: "")
        }
    }
}
