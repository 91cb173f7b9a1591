/*
 * Collects one of the account view model's flows into a shared UI state holder, suspending for as
 * long as collection runs. The mode fixed at construction picks the flow, and StateSinkCollector
 * gets a matching code: 2 for state, 3 for effects.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.account.AccountViewModel

// Mode 0 collects the view model's state, any other mode its effects.
class AccountViewModelCollector(val accountViewModel: AccountViewModel, val uiState: MutableState<*>, val mode: Int) {

    suspend fun collect() {
        if (this.mode == 0) {
            val stateFlow = this.accountViewModel.state
            // The star-typed holder is cast without a check so the collector can store any value
            // in it.
            val collector = StateSinkCollector(this.uiState as MutableState<Any?>, 2)
            stateFlow.collect(collector)
        } else {
            val effectFlow = this.accountViewModel.effect
            val collector = StateSinkCollector(this.uiState as MutableState<Any?>, 3)
            effectFlow.collect(collector)
        }
    }
}
