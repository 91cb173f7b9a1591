/*
 * Runs once as a coroutine body. It sets the tab bar's visibility, emits ViewAppeared with the
 * given source, then launches ViewModelStateLambda as a child coroutine in the same scope and
 * returns without waiting for it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.accounttransfer.AccountTransferEvent
import com.ralnotra.presentation.accounttransfer.AccountTransferViewModel
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate

class ShowTabBarEffect2(
    @JvmField val tabBarDelegate: TabBarDelegate,
    @JvmField val visible: Boolean,
    @JvmField val viewModel: AccountTransferViewModel,
    @JvmField val source: String,
    @JvmField val overlayState: MutableState<*>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {

    @JvmField
    var capturedScope: Any? = null

    /**
     * Each start gets a new instance with the same captured values and completion. The
     * CoroutineScope receiver is stored for invokeSuspend to use.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ShowTabBarEffect2(tabBarDelegate, visible, viewModel, source, overlayState, completion as Continuation<Any?>)
            .also { it.capturedScope = value }

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope as CoroutineScope, continuation as Continuation<*>) as ShowTabBarEffect2)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(input: Result<Any?>): Any? {
        val scope = capturedScope as CoroutineScope
        COROUTINE_SUSPENDED
        // A failed start result is rethrown before any side effect, so nothing is shown or
        // emitted.
        input.getOrThrow()
        tabBarDelegate.showTabBar.value = visible
        viewModel.emit(AccountTransferEvent.ViewAppeared(source))
        // The launched work runs on its own. This body never suspends and finishes with Unit.
        scope.launch(block = ViewModelStateLambda(viewModel, overlayState, null, 1) as suspend CoroutineScope.() -> Unit)
        return Unit
    }
}
