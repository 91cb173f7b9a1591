/*
 * A coroutine body that logs its start and then sets the system bars behavior when an activity
 * with a window is present. Only after that does it collect the view model's effect flow into a
 * SmartWebViewEffectCollector that shares state.
 */
package com

import android.app.Activity
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowCompat
import com.ralnotra.presentation.smartwebview.SmartWebViewViewModel
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class SmartWebViewEffectCollector2(
    val activity: Activity?,
    val viewModel: SmartWebViewViewModel,
    val view: View,
    val state: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Timber.tag("SmartWebViewContent").d("SmartWebView: LaunchedEffect started")
        activity?.window?.let { window ->
            WindowCompat.getInsetsController(window, view).systemBarsBehavior = 2
        }
        viewModel.effect.collect(SmartWebViewEffectCollector(state))
    }
}
