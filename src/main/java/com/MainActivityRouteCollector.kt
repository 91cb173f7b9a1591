/*
 * Ties the main activity's resumed-state work to the lifecycle owner by handing the view model,
 * intent, activity, scope and navigation to a block that repeatOnLifecycle restarts on each
 * resume.
 */
package com

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.ralnotra.compose.integration.MainViewModel
import com.ralnotra.presentation.navigation.Navigation
import kotlinx.coroutines.CoroutineScope

class MainActivityRouteCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: MainViewModel,
    private val intent: Intent,
    private val activity: Activity,
    private val scope: CoroutineScope,
    private val navigation: Navigation,
) : suspend (CoroutineScope) -> Unit {

    // Runs the block each time the owner reaches RESUMED and cancels it when it leaves that state.
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so this coroutine lasts for
        // the owner's whole life; the stored scope, not coroutineScope, is what the block
        // receives.
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
            MainActivityResumedBlock(viewModel, intent, activity, scope, navigation),
        )
    }
}
