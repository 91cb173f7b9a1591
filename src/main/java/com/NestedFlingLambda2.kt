/*
 * Passes the rest of a fling on to nested scroll parents after the view has handled it, as a
 * coroutine body. reverse decides which slot of dispatchPostFling receives initialVelocity.
 * Normally it goes in as the available velocity with zero consumed; when reversed it goes in as
 * consumed with zero available. label tracks the pending dispatch so a resume reads that call's
 * result, and the returned Velocity is unboxed and dropped before the body ends with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.viewinterop.AndroidViewHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

public class NestedFlingLambda2(
  @JvmField public val reverse: Boolean,
  @JvmField public val runner: AndroidViewHolder,
  @JvmField public val initialVelocity: Long,
  completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  @JvmField
  public var label: Int = 0

  @Suppress("UNCHECKED_CAST")
  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return NestedFlingLambda2(reverse, runner, initialVelocity, completion as Continuation<Any?>)
  }

  public override operator fun invoke(p1: Any?, p2: Any?): Any? {
    // A fresh copy from create gives each invocation its own label, starting at 0.
    return (create(p1 as CoroutineScope, p2 as Continuation<*>) as NestedFlingLambda2).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
    when (this.label) {
      0 -> {
        result.getOrThrow()
        val outcome: Any?
        if (!reverse) {
          val dispatcher: NestedScrollDispatcher = runner.a
          val zero: Long = Velocity.Companion.getZero_9UxMQ8M()
          this.label = 1
          outcome = dispatcher.dispatchPostFling_RZ2iAVY(zero, initialVelocity, this)
          if (outcome === coroutineSuspended) {
            return coroutineSuspended
          }
        } else {
          val dispatcher: NestedScrollDispatcher = runner.a
          val zero: Long = Velocity.Companion.getZero_9UxMQ8M()
          this.label = 2
          outcome = dispatcher.dispatchPostFling_RZ2iAVY(initialVelocity, zero, this)
          if (outcome === coroutineSuspended) {
            return coroutineSuspended
          }
        }
        (outcome as Velocity).unbox_impl()
      }
      // Resume after the non-reversed dispatch: a failure is rethrown, otherwise the result is
      // read as a Velocity.
      1 -> {
        result.getOrThrow()
        (result.getOrThrow() as Velocity).unbox_impl()
      }
      2 -> {
        result.getOrThrow()
        (result.getOrThrow() as Velocity).unbox_impl()
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit
  }
}
