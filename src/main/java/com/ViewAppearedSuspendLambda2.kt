/*
 * A suspend lambda bound to a MoreViewModel and a screen name. create builds a fresh copy with the
 * same two values and a new completion. invoke calls create and immediately runs invokeSuspend
 * with a Unit result, which emits the ViewAppeared event once and returns Unit without ever
 * suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.more.MoreEvent
import com.ralnotra.presentation.more.MoreViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Emits a ViewAppeared event for the given screen.
class ViewAppearedSuspendLambda2(val model: MoreViewModel, val screenName: String, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = ViewAppearedSuspendLambda2(model, screenName, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(interceptor: Any?, completion: Any?): Any? = (create(interceptor as CoroutineScope, completion as Continuation<*>) as ViewAppearedSuspendLambda2).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        model.emit(MoreEvent.ViewAppeared(screenName))
        return Unit
    }
}
