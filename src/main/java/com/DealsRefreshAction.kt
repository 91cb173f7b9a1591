package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.deals.DealsEvent
import com.ralnotra.presentation.deals.DealsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts a refresh of the deals content; the returned job is not kept.
class DealsRefreshAction(@JvmField val scope: CoroutineScope, @JvmField val dealsViewModel: DealsViewModel, @JvmField val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Holds no state of its own; every call passes on the same scope, view model and state
        // flag. It runs the deals content's local refresh: the flag is set while the pull-to-refresh
        // event is being emitted.
        scope.launch {
            state.value = true
            dealsViewModel.emit(DealsEvent.PullToRefresh)
            state.value = false
        }
    }
}
