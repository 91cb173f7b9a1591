/*
 * Pull-to-refresh handler for home: it sends the refresh event to the view model, then collapses
 * the expanded state.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.home.HomeEvent
import com.ralnotra.presentation.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

public class PullToRefreshLambda(expandedState: MutableState<Boolean>, viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
  private val viewModel: HomeViewModel = viewModel

  private val expandedState: MutableState<Boolean> = expandedState

  public override suspend operator fun invoke(scope: CoroutineScope) {
    viewModel.emit(HomeEvent.PullToRefresh)
    // Runs only after emit returns; the coroutine scope argument is unused.
    expandedState.value = false
  }
}
