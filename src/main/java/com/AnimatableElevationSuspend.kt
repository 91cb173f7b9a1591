/*
 * Runs one elevation change as a resumable coroutine body: when the Animatable's current target
 * differs from targetElevation, it either jumps straight there or animates there, and otherwise
 * finishes at once. invoke clones the object through create so each run starts with label 0, then
 * drives invokeSuspend. label records which suspending call is pending, so a resume lands in a
 * branch that only surfaces that call's failure. The animated path works out which interaction
 * produced the previous target from elevationValues, so animateElevation can move from that state
 * into the new interaction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ElevationKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

public class AnimatableElevationSuspend(
  @JvmField public val animatable: Animatable<Dp, AnimationVector1D>,
  @JvmField public val targetElevation: Float,
  @JvmField public val enabled: Boolean,
  @JvmField public val elevationValues: AnimatableElevationValues,
  @JvmField public val interaction: Interaction,
  completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  /**
   * State number: 0 before the first step, 1 while snapTo is pending, 2 while animateElevation is
   * pending; any other value makes invokeSuspend throw.
   */
  @JvmField
  public var label: Int = 0

  @Suppress("UNCHECKED_CAST")
  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return AnimatableElevationSuspend(animatable, targetElevation, enabled, elevationValues, interaction, completion as Continuation<Any?>)
  }

  public override operator fun invoke(p1: Any?, p2: Any?): Any? {
    return (create(p1 as CoroutineScope, p2 as Continuation<*>) as AnimatableElevationSuspend).invokeSuspend(Result.success<Any?>(Unit))
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
    when (this.label) {
      0 -> {
        result.getOrThrow()
        // Equal targets mean the Animatable is already heading here, so the body returns Unit
        // without touching it.
        if (!Dp.equals_impl0(animatable.targetValue.unbox_impl(), targetElevation)) {
          // When disabled there is no interaction animation, so the value jumps to the target.
          if (!enabled) {
            val target: Dp = Dp.box_impl(targetElevation)
            this.label = 1
            if (animatable.snapTo(target, this) === coroutineSuspended) {
              return coroutineSuspended
            }
          } else {
            val previousTarget: Float = animatable.targetValue.unbox_impl()
            // Rebuild the interaction that produced the current target elevation
            var lastInteraction: Interaction? = null
            // Checks go pressed, hovered, focused, so if two levels are equal the earlier one
            // wins; e.g. pressed 6dp, hovered 6dp and a previous target of 6dp give a Press. A
            // target that matches none of them leaves lastInteraction null.
            if (Dp.equals_impl0(previousTarget, elevationValues.pressedElevation)) {
              lastInteraction = PressInteraction.Press(Offset.Companion.getZero_F1C5BW0(), null)
            } else if (Dp.equals_impl0(previousTarget, elevationValues.hoveredElevation)) {
              lastInteraction = HoverInteraction.Enter()
            } else if (Dp.equals_impl0(previousTarget, elevationValues.focusedElevation)) {
              lastInteraction = FocusInteraction.Focus()
            }
            // label is set before the call so that, if it suspends, the resume enters case 2
            // instead of starting the animation again.
            this.label = 2
            if (ElevationKt.animateElevation_rAjV9yQ(animatable, targetElevation, lastInteraction, interaction, this) === coroutineSuspended) {
              return coroutineSuspended
            }
          }
        }
      }
      1 -> {
        result.getOrThrow()
      }
      2 -> {
        result.getOrThrow()
      }
      else -> {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
    }

    return Unit
  }
}
