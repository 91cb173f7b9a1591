/*
 * Acts as a three-argument suspend lambda whose classId picks one of nine behaviours. invoke
 * ignores its first two arguments, builds a fresh instance with p3 as the completion continuation,
 * and runs invokeSuspend on it at once. invokeSuspend ignores its result and returns false for
 * classId 7 and Unit for the rest, so a call completes without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

public class MultiBodySuspendLambda(
    arity: Int,
    @JvmField val classId: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ): Any? = when (classId) {
      0 -> {
        MultiBodySuspendLambda(3, 0, p3 as Continuation<Any?>).invokeSuspend(Result.success(Unit))
      }
      
      1 -> {
        MultiBodySuspendLambda(3, 1, p3 as Continuation<Any?>).invokeSuspend(Result.success(Unit))
      }
      
      2 -> {
        MultiBodySuspendLambda(3, 2, p3 as Continuation<Any?>).invokeSuspend(Result.success(Unit))
      }
      
      3 -> {
        MultiBodySuspendLambda(3, 3, p3 as Continuation<Any?>).invokeSuspend(Result.success(Unit))
      }
      
      4 -> {
        MultiBodySuspendLambda(3, 4, p3 as Continuation<Any?>).invokeSuspend(Result.success(Unit))
      }
      
      5 -> {
        MultiBodySuspendLambda(3, 5, p3 as Continuation<Any?>).invokeSuspend(Result.success(Unit))
      }
      
      6 -> {
        MultiBodySuspendLambda(3, 6, p3 as Continuation<Any?>).invokeSuspend(Result.success(Unit))
      }
      
      7 -> {
        MultiBodySuspendLambda(3, 7, p3 as Continuation<Any?>).invokeSuspend(Result.success(Unit))
      }
      
      else -> {
        // Any classId outside 0 to 7 maps to 8; for example, classId 12 builds an instance with
        // classId 8, which returns Unit.
        MultiBodySuspendLambda(3, 8, p3 as Continuation<Any?>).invokeSuspend(Result.success(Unit))
      }
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? = when (classId) {
      7 -> {
        false
      }
      
      else -> {
        Unit
      }
  }
}
