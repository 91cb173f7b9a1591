/*
 * A suspend block that hides the tab bar, then sends a ViewAppeared event carrying sourceId to the
 * opening-hour view model. It completes in a single step and never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import com.ralnotra.presentation.c3orderfulfillmentopeninghour.C3OrderFulfillmentOpeningHourEvent
import com.ralnotra.presentation.c3orderfulfillmentopeninghour.C3OrderFulfillmentOpeningHourViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import shared.ui.delegates.TabBarDelegate

class OpeningHourViewAppearedAction(
  private val tabBarDelegate: TabBarDelegate,
  private val viewModel: C3OrderFulfillmentOpeningHourViewModel,
  private val sourceId: String,
  continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
  /**
   * Each start gets a new copy bound to the new completion, so one instance is not run twice. The
   * scope value is ignored.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    OpeningHourViewAppearedAction(
      tabBarDelegate,
      viewModel,
      sourceId,
      completion as Continuation<Any?>
    ) as Continuation<Unit>

  /**
   * Starts the block directly: it builds a new copy and runs its body with a success result.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p1 as CoroutineScope, p2 as Continuation<*>) as OpeningHourViewAppearedAction)
      .invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    // A failed result passed in is rethrown here, so the body runs only on success.
    result.getOrThrow()
    tabBarDelegate.showTabBar.value = false
    viewModel.emit(
      C3OrderFulfillmentOpeningHourEvent.ViewAppeared(
        params = sourceId
      )
    )
    return Unit
  }
}
