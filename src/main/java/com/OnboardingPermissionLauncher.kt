/*
 * Acts as the permission result callback for an onboarding slide. Each answer launches a coroutine
 * in scope that passes the granted flag, the slide data and the pager state to one of two task
 * types.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.pager.PagerState
import com.ralnotra.compose.feature.onboarding.content.PermissionSlideData
import com.ralnotra.presentation.onboarding.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnboardingPermissionLauncher(
    private val scope: CoroutineScope,
    private val viewModel: OnboardingViewModel,
    private val slideData: PermissionSlideData,
    private val pagerState: PagerState,
    private val kind: Int
) : Function1<Boolean, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(granted: Boolean) {
        when (kind) {
            // kind 0 selects PermissionResultTask; any other value selects
            // AlternatePermissionResultTask.
            0 -> {
                val task = PermissionResultTask(viewModel, slideData, granted, pagerState, null)
                // launch returns at once, so the callback does not wait for the task to finish.
                scope.launch(block = task as suspend CoroutineScope.() -> Unit)
            }
            else -> {
                val task = AlternatePermissionResultTask(viewModel, slideData, granted, pagerState, null)
                scope.launch(block = task as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
