/*
 * Runs one of two pointer-gesture detectors for a text field's selection as a coroutine body, with
 * kind choosing which one. The constructor overload sets kind by argument order: state first gives
 * 1 and pointerInputScope first gives 0. create calls the same overload, so copies keep their
 * kind. invoke builds such a copy with label 0 and drives invokeSuspend, which starts the chosen
 * detector once; if it suspends, the resume only rethrows any failure before ending with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.foundation.text.input.internal.selection.PressDownGestureKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

public class TextFieldSelectionGestureLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
  /**
   * 0 before the detector starts and 1 while it is pending; any other value throws on resume.
   */
  @JvmField
  public var label: Int = 0

  // 0 runs the press-down detector, 1 the selection handle drag detector
  @JvmField
  public val kind: Int

  @JvmField
  public val state: TextFieldSelectionState

  @JvmField
  public val pointerInputScope: PointerInputScope

  @JvmField
  public val enabled: Boolean

  /**
   * Overload for the drag detector; the kind 1 branches below rely on it.
   */
  public constructor(state: TextFieldSelectionState, pointerInputScope: PointerInputScope, enabled: Boolean, completion: Continuation<Any?>?) : super(2, completion) {
    this.kind = 1
    this.state = state
    this.pointerInputScope = pointerInputScope
    this.enabled = enabled
  }

  /**
   * Overload for the press-down detector; argument order alone gives kind 0.
   */
  public constructor(pointerInputScope: PointerInputScope, state: TextFieldSelectionState, enabled: Boolean, completion: Continuation<Any?>?) : super(2, completion) {
    this.kind = 0
    this.pointerInputScope = pointerInputScope
    this.state = state
    this.enabled = enabled
  }

  @Suppress("UNCHECKED_CAST")
  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    when (kind) {
      0 -> {
        return TextFieldSelectionGestureLambda(pointerInputScope, state, enabled, completion as Continuation<Any?>)
      }
      else -> {
        return TextFieldSelectionGestureLambda(state, pointerInputScope, enabled, completion as Continuation<Any?>)
      }
    }
  }

  public override operator fun invoke(p1: Any?, p2: Any?): Any? {
    val scope = p1 as CoroutineScope
    val continuation = p2 as Continuation<*>
    when (kind) {
      0 -> return (create(scope, continuation) as TextFieldSelectionGestureLambda).invokeSuspend(Result.success(Unit))
      else -> return (create(scope, continuation) as TextFieldSelectionGestureLambda).invokeSuspend(Result.success(Unit))
    }
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    when (kind) {
      0 -> {
        val coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
        val label = this.label
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          result.getOrThrow()
        } else {
          result.getOrThrow()
          // The down and up handlers are built fresh on each start from state and enabled, then
          // handed to detectPressDownGesture with this frame as continuation.
          val onDown = PressDownLambda(state, enabled, 6)
          val onUp = PressUpLambda(state, 6)
          this.label = 1
          if (PressDownGestureKt.detectPressDownGesture(pointerInputScope, onDown, onUp, this) === coroutineSuspended) {
            return coroutineSuspended
          }
        }
        return Unit
      }
      else -> {
        val coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
        val label = this.label
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          result.getOrThrow()
        } else {
          result.getOrThrow()
          this.label = 1
          // The drag detector is reached through TextFieldSelectionState's access helper, with
          // state as receiver and this frame as continuation.
          if (TextFieldSelectionState.`_access$detectSelectionHandleDragGestures`(state, pointerInputScope, enabled, this) === coroutineSuspended) {
            return coroutineSuspended
          }
        }
        return Unit
      }
    }
  }
}
