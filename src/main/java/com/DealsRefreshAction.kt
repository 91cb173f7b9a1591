package com

import androidx.compose.runtime.MutableState
import com.ralnotra.compose.feature.deals.`access$DealsContent$refresh`
import com.ralnotra.presentation.deals.DealsViewModel
import kotlinx.coroutines.CoroutineScope

// Starts a refresh of the deals content; the returned job is not kept.
class DealsRefreshAction(@JvmField val scope: CoroutineScope, @JvmField val dealsViewModel: DealsViewModel, @JvmField val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Holds no state of its own; every call passes on the same scope, view model and state
        // flag.
        `access$DealsContent$refresh`(scope, dealsViewModel, state)
    }
}
