/*
 * A suspend lambda that, each time it is invoked, makes a fresh copy with the caller's
 * continuation and sends one ViewAppeared event carrying sourceId to the market picker view model.
 * It never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.marketpickerlist.MarketPickerListEvent
import com.ralnotra.presentation.marketpickerlist.MarketPickerListViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ViewAppearedEmitter6(
    val viewModel: MarketPickerListViewModel,
    val sourceId: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * p1 is ignored; only the continuation is used.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ViewAppearedEmitter6).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ViewAppearedEmitter6(viewModel, sourceId, completion as Continuation<Any?>) as Continuation<Unit>

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed incoming result is rethrown before any event is sent.
        result.getOrThrow()
        viewModel.emit(MarketPickerListEvent.ViewAppeared(sourceId))
        return Unit
    }
}
