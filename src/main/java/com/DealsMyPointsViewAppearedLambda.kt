@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.dealsmypoints.DealsMyPointsEvent
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Emits the view-appeared event on the deals "my points" view model.
class DealsMyPointsViewAppearedLambda(public val `$viewModel`: DealsMyPointsViewModel, public val
    `$eventSource`: String, `$completion`: Continuation<Any?>?) : SuspendLambda(2,
    `$completion`), Function2<Any?, Any?, Any?> {

  @Suppress("UNCHECKED_CAST")
  public override fun create(value: Any?, `$completion`: Continuation<*>):
      Continuation<kotlin.Unit> {
    return DealsMyPointsViewAppearedLambda(`$viewModel`, `$eventSource`,
        `$completion` as Continuation<Any?>)
  }

  /**
   * Each call builds a fresh instance, so no state is shared between runs; create ignores scope.
   */
  public override fun invoke(scope: Any?, completion: Any?): Any? =
      (create(scope, completion as Continuation<*>) as DealsMyPointsViewAppearedLambda).invokeSuspend(Result.success(Unit))
  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    // Rethrows if this lambda was resumed with a failure.
    `$result`.getOrThrow()
    // emit is called from a non-suspending body, so this never suspends and always returns Unit.
    `$viewModel`.emit(DealsMyPointsEvent.ViewAppeared(`$eventSource`))
    return Unit
  }
}
