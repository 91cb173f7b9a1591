/*
 * A suspend lambda of two arguments that emits OrderPickupLocationInputEvent.ViewAppeared,
 * carrying eventSource, to the captured view model. invoke ignores p1, builds a fresh copy through
 * create bound to the caller's continuation, and runs that copy's invokeSuspend with a successful
 * Unit result. Because of this, no state is shared between runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputEvent
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Emits the view-appeared event on the order pickup location input view model.
class OrderPickupLocationViewAppearedLambda(public val viewModel:
    OrderPickupLocationInputViewModel, public val eventSource: String,
    completion: Continuation<Any?>?) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

  @Suppress("UNCHECKED_CAST")
  public override fun create(value: Any?, completion: Continuation<*>):
      Continuation<kotlin.Unit> {
    return OrderPickupLocationViewAppearedLambda(viewModel, eventSource,
        completion as Continuation<Any?>)
  }

  /**
   * p2 must be a Continuation, or the cast throws ClassCastException before anything runs.
   */
  public override fun invoke(p1: Any?, p2: Any?): Any? =
      (create(p1, p2 as Continuation<*>) as OrderPickupLocationViewAppearedLambda).invokeSuspend(Result.success(Unit))
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    // A failed result is rethrown here, so no event is emitted.
    result.getOrThrow()
    viewModel.emit(OrderPickupLocationInputEvent.ViewAppeared(eventSource))
    return Unit
  }
}
