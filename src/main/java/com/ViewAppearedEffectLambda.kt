@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.c3moremenu.C3MoreMenuEvent
import com.ralnotra.presentation.c3moremenu.C3MoreMenuViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Sends the ViewAppeared event once the menu is visible.
 */
class ViewAppearedEffectLambda(
    val viewModel: C3MoreMenuViewModel,
    val visibleState: MutableState<*>,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ViewAppearedEffectLambda(viewModel, visibleState, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ViewAppearedEffectLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * This never suspends. The flag is read once per launch, so a later change to visibleState is
     * only seen if the effect is launched again.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        if (visibleState.value as Boolean) {
            // The event always carries an empty string.
            val appeared = C3MoreMenuEvent.ViewAppeared("")
            viewModel.emit(appeared)
        }
        return Unit
    }
}
