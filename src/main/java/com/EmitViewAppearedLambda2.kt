/*
 * Coroutine body that sends a lifecycle event to the view model. Only ON_RESUME emits a
 * ViewAppeared event carrying the screen name, and every other event does nothing. invoke builds a
 * fresh copy bound to the given completion through create and runs it at once. The body never
 * suspends and always finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.lifecycle.Lifecycle
import com.ralnotra.presentation.c3personalinformation.C3PersonalInformationEvent
import com.ralnotra.presentation.c3personalinformation.C3PersonalInformationViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Emits [C3PersonalInformationEvent.ViewAppeared] with [screenName] when [event] is ON_RESUME.
 */
class EmitViewAppearedLambda2(
  val event: Lifecycle.Event,
  val viewModel: C3PersonalInformationViewModel,
  val screenName: String,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

  /**
   * The value argument is ignored, because the copy keeps only the three captured fields.
   */
  @Suppress("UNCHECKED_CAST")
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    EmitViewAppearedLambda2(event, viewModel, screenName, completion as Continuation<Any?>)

  /**
   * Runs a new instance rather than this one, so repeated launches do not share a continuation.
   */
  override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
    (create(scope, completion) as EmitViewAppearedLambda2).invokeSuspend(Result.success(Unit))

  override fun invokeSuspend(result: Result<Any?>): Any? {
    if (event == Lifecycle.Event.ON_RESUME) {
      viewModel.emit(C3PersonalInformationEvent.ViewAppeared(screenName))
    }
    return Unit
  }
}
