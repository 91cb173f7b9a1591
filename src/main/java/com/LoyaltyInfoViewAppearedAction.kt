/*
 * Sets the tab bar flag to clear and emits ViewAppeared with the channel, suspending until that
 * emit returns. It then launches two child coroutines in the receiver scope, and only the second
 * receives currentLocation.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.loyaltyinfo.LoyaltyInfoEvent
import com.ralnotra.presentation.loyaltyinfo.LoyaltyInfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate

suspend fun CoroutineScope.loyaltyInfoViewAppearedAction(
    args: TabBarDelegate,
    clear: Boolean,
    id: LoyaltyInfoViewModel,
    channel: String,
    currentLocation: MutableState<*>,
) {
    args.showTabBar.value = clear
    val it = LoyaltyInfoEvent.ViewAppeared(channel)
    id.emit(it)
    launch(block = ViewModelSuspendAction(id, null, 4))
    launch(block = ViewModelStateSuspendAction(id, currentLocation, null, 6))
}
