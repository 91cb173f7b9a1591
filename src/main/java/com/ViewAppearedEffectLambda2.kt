/*
 * Runs the account details effect. It first emits ViewAppeared for the account id, then collects
 * the view model's effects into effectState through a StateSinkCollector built with 1.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.accountdetails.AccountDetailsEvent
import com.ralnotra.presentation.accountdetails.AccountDetailsViewModel
import kotlinx.coroutines.CoroutineScope

class ViewAppearedEffectLambda2 (
    private val viewModel: AccountDetailsViewModel,
    private val accountId: String,
    private val effectState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.emit(AccountDetailsEvent.ViewAppeared(accountId))
        viewModel.effect.collect(StateSinkCollector(effectState, 1))
    }
}
