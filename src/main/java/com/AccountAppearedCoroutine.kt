/*
 * Runs as a two-argument suspend lambda. invoke casts its first argument to CoroutineScope, and
 * create builds a fresh instance that copies every captured value and keeps that scope.
 * invokeSuspend then runs at once with a successful Unit result. It never suspends, because both
 * collectors are started with launch and are not awaited.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.account.AccountEvent
import com.ralnotra.presentation.account.AccountViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate

// Sets the tab bar visibility, reports the account view as appeared and starts a collector per state
class AccountAppearedCoroutine(
    val tabBarDelegate: TabBarDelegate,
    val showTabBar: Boolean,
    val viewModel: AccountViewModel,
    val viewAppearedArgument: String,
    val firstState: MutableState<*>,
    val secondState: MutableState<*>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * Only create sets this. invokeSuspend casts it to a non-null CoroutineScope, so an instance
     * not made by create fails there.
     */
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val coroutine = AccountAppearedCoroutine(
            tabBarDelegate,
            showTabBar,
            viewModel,
            viewAppearedArgument,
            firstState,
            secondState,
            completion as Continuation<Any?>
        )
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as CoroutineScope, completion as Continuation<*>) as AccountAppearedCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val scope = this.scope as CoroutineScope
        tabBarDelegate.showTabBar.value = showTabBar
        viewModel.emit(AccountEvent.ViewAppeared(viewAppearedArgument))
        // The two launches differ only in the state passed and the trailing 0 or 1. They run
        // concurrently in scope after this function has returned.
        scope.launch(block = AccountViewModelCollector(viewModel, firstState, null, 0))
        scope.launch(block = AccountViewModelCollector(viewModel, secondState, null, 1))
        return Unit
    }
}
