/*
 * Runs when the MFA view appears. It sets tab bar visibility from the stored flag, tells the view
 * model the view appeared with the given string, and starts two child coroutines in the given
 * scope.
 */
package com

import androidx.compose.runtime.MutableState

import com.ralnotra.presentation.mfa.MfaEvent
import com.ralnotra.presentation.mfa.MfaViewModel

import shared.ui.delegates.TabBarDelegate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MfaViewAppearedLambda(
    val bindingContext: TabBarDelegate,
    val runCatching: Boolean,
    val itemStyle: MfaViewModel,
    val viewModelStore: String,
    val onItemClick: MutableState<*>,
    val contentViewModel: MutableState<*>,
    val composeView: MutableState<*>
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        bindingContext.showTabBar.value = runCatching
        // The two launches below start only after emit returns. They then run alongside each
        // other, and invoke returns without waiting for them.
        itemStyle.emit(MfaEvent.ViewAppeared(viewModelStore))
        coroutineScope.launch(
            block = LaunchBodyLambda(itemStyle, onItemClick, contentViewModel, null, 10)
                as suspend CoroutineScope.() -> Unit
        )
        coroutineScope.launch(
            block = MultiTaskSuspendLambda(itemStyle, composeView, null, 27)
                as suspend CoroutineScope.() -> Unit
        )
    }
}
